/*
 * Read-only holder of a page of ETC invoices plus a last-page flag that tells the caller to stop
 * paging; it has no setters.
 */
package com.dorberix.tapp.bean;

import java.util.List;

/**
 * One page of a plate's ETC invoices; times are in milliseconds, 0 when not set.
 */
public class ETCBean {

    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One invoice. Money amounts stay as text, while the four times are long values that stay 0
     * when absent.
     */
    public static class ListBean {
        private String totaltaxsmall;
        private long invoicedata;
        private long passdatabegin;
        private long passdataend;
        private long inputdata;
        private String zongjine;

        public String getTotaltaxsmall() {
            return totaltaxsmall;
        }

        public long getInvoicedata() {
            return invoicedata;
        }

        public long getPassdatabegin() {
            return passdatabegin;
        }

        public long getPassdataend() {
            return passdataend;
        }

        public long getInputdata() {
            return inputdata;
        }

        public String getZongjine() {
            return zongjine;
        }
    }
}
