/*
 * A plain holder that is read-only from outside: every field is private, with only a getter and no
 * setter or constructor assigning it, so rows stays null until something fills the object.
 */
package com.dorberix.tapp.bean;

import java.util.List;

/**
 * A month of registrations, one row a day (date as yyyy-MM-dd).
 */
public class ReginfoBean {

    /**
     * Null, not an empty list, while unfilled, so callers should check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String date;
        private int regcount;
        private int inregcount;

        public String getDate() {
            return date;
        }

        public int getRegcount() {
            return regcount;
        }

        public int getInregcount() {
            return inregcount;
        }
    }
}
