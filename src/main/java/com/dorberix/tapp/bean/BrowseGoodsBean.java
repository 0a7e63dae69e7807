package com.dorberix.tapp.bean;

/**
 * One page of who viewed a goods source; getTotal is the number of views in all.
 */
public class BrowseGoodsBean extends PageBean<BrowseGoodsBean.ListBean> {

    /**
     * This is PageBean's package-private field, the same value total() returns.
     */
    public long getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * One or more numbers, comma-separated.
         */
        private String tel;

        public String getTel() {
            return tel;
        }
    }
}
