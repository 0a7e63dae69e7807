package com.dorberix.tapp.bean;

import java.util.List;

/**
 * One page of the user's ETC plates, each with its invoices' total (zongjine).
 */
public class ETCLicenseBean {

    /**
     * Name the getter isIsLastPage after this field.
     */
    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String licenseplate;
        /**
         * A String total; parse it before adding or comparing.
         */
        private String zongjine;

        public String getLicenseplate() {
            return licenseplate;
        }

        public String getZongjine() {
            return zongjine;
        }
    }
}
