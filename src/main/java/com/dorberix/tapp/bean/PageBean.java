package com.dorberix.tapp.bean;

import com.dorberix.tapp.ui.news.utils.model.IPageData;

import java.util.List;

/**
 * One page of a list as the server sends it; the list screens' controls read it as IPageData.
 */
public class PageBean<T> implements IPageData<T> {

    /**
     * Package-private so that subclasses in this package, such as BrowseGoodsBean, can read them
     * directly.
     */
    int pageNum;
    int pageSize;
    long total;
    boolean isLastPage;
    List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    /** The rows of this page and of the pages before it. */
    @Override
    public int getCurrentNums() {
        // This assumes every earlier page was full. For example, page 3 of size 10 holding 4 rows
        // gives 24. pageNum starts at 1; a 0 would go negative.
        return (pageNum - 1) * pageSize + (list == null ? 0 : list.size());
    }

    @Override
    public int getCurrentPage() {
        return pageNum;
    }

    @Override
    public long total() {
        return total;
    }

    @Override
    public int getLimit() {
        return pageSize;
    }

    @Override
    public List<T> getDatas() {
        return list;
    }
}
