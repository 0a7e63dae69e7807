package com.dorberix.tapp.bean;

/**
 * One page of the user's goods-source records; a row is also the reply of the record's detail.
 */
public class RecordQuery extends PageBean<RecordQuery.ListBean> {

    /**
     * Only check has a setter; every other field is read-only here and comes from the reply.
     */
    public static class ListBean {
        private String hyid;
        private String shareurl;
        /**
         * 1 while the record is published.
         */
        private int status;
        private String title;
        private String cartinfo;
        /**
         * Price and its unit stay text as sent; nothing here parses them into numbers.
         */
        private String price;
        private String punit;
        /**
         * One or more numbers, comma-separated.
         */
        private String phone;
        /**
         * The publish time in milliseconds, as text.
         */
        private String pubdate;
        private String memo;
        /**
         * Whether the row is ticked in the list; kept on the client only.
         */
        private boolean check;

        public String getHyid() {
            return hyid;
        }

        public String getShareurl() {
            return shareurl;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getCartinfo() {
            return cartinfo;
        }

        public String getPrice() {
            return price;
        }

        public String getPunit() {
            return punit;
        }

        public String getPhone() {
            return phone;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getMemo() {
            return memo;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * A parsed row starts unticked unless the reply itself carries a check value.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
