package com.dorberix.tapp.bean;

/**
 * One page of the goods sources found for a route.
 */
public class FindSourceBean extends PageBean<FindSourceBean.ListBean> {

    public static class ListBean {
        private String hyid;
        /**
         * The row's place in the server's list; the find-goods screen pages before and after it.
         */
        private String iid;
        /**
         * One or more numbers, comma-separated.
         */
        private String phone;
        private String title;
        /**
         * An int here, but the detail screen's source is a String, so convert before comparing the
         * two.
         */
        private int source;
        private String pubdate;
        private String cartinfo;
        private String uname;
        private int status;
        private String head;

        public String getHyid() {
            return hyid;
        }

        public String getIid() {
            return iid;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }

        public int getSource() {
            return source;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getCartinfo() {
            return cartinfo;
        }

        public String getUname() {
            return uname;
        }

        public int getStatus() {
            return status;
        }

        public String getHead() {
            return head;
        }
    }
}
