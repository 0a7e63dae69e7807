package com.dorberix.tapp.bean;

import com.dorberix.tapp.ui.news.utils.model.PaginData;

/**
 * One page of who viewed a goods source; getTotal is the number of views in all.
 */
public class BrowseGoodsBean extends PaginData<BrowseGoodsBean.ListBean> {

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return totalNum;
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
