package com.dorberix.tapp.bean;

import java.util.List;

/**
 * Who viewed a goods source: a page of viewers (browses) and the number of visitors in all.
 */
public class BrowseGoodsBeanTwo {

    private BrowsesBean browses;
    /**
     * Counts all visitors, not only the rows of this page.
     */
    private int visitors;

    public BrowsesBean getBrowses() {
        return browses;
    }

    public int getVisitors() {
        return visitors;
    }

    /**
     * Not a PageBean, so this page cannot be read as IPageData.
     */
    public static class BrowsesBean {
        private List<ListBean> list;
        private int pageNum;
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        /**
         * Named after the field isLastPage, hence the doubled "Is".
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public static class ListBean {
            private String tel;
            private String name;
            /**
             * How many times this viewer looked.
             */
            private int count;
            /**
             * The last view in milliseconds, as text.
             */
            private String time;
            private String head;

            public String getTel() {
                return tel;
            }

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            public String getTime() {
                return time;
            }

            public String getHead() {
                return head;
            }
        }
    }
}
