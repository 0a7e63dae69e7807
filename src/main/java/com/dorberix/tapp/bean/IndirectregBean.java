/*
 * Read-only holder of a page of indirectly registered drivers; it has no setters, so rows is
 * filled from outside and may be null.
 */
package com.dorberix.tapp.bean;

import java.util.List;

/**
 * One page of the drivers registered through the user's drivers, with their own registrations.
 */
public class IndirectregBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One driver, with two counts of that driver's own registrations: one for the current day and
     * one in all.
     */
    public static class RowsBean {
        private String name;
        private String tjid;
        private String regtime;
        private int incurrdayregcount;
        private int inregcount;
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

        public String getRegtime() {
            return regtime;
        }

        public int getIncurrdayregcount() {
            return incurrdayregcount;
        }

        public int getInregcount() {
            return inregcount;
        }

        public String getPhone() {
            return phone;
        }
    }
}
