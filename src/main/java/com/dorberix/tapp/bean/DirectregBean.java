/*
 * Read-only holder of a page of directly registered drivers; it has no setters, so rows is filled
 * from outside and may be null.
 */
package com.dorberix.tapp.bean;

import java.util.List;

/**
 * One page of the drivers the user registered directly.
 */
public class DirectregBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One driver. Both times are kept as text exactly as received, and logincount is an int that
     * defaults to 0 when absent.
     */
    public static class RowsBean {
        private String name;
        private String tjid;
        private String lastlogintime;
        private String regtime;
        private int logincount;
        /**
         * One or more numbers, comma-separated.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public String getTjid() {
            return tjid;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public String getRegtime() {
            return regtime;
        }

        public int getLogincount() {
            return logincount;
        }

        public String getPhone() {
            return phone;
        }
    }
}
