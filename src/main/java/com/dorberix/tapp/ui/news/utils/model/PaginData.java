/*
 * Holds one page of records plus paging values. Through IPageData, callers read pageNum, pageSize,
 * totalNum, records and the last-page flag. With its defaults, a fresh instance sends requests
 * with limit 10 and makes load-more ask for page 2.
 */
package com.dorberix.tapp.ui.news.utils.model;

import java.util.List;

public class PaginData<T> implements IPageData<T> {
    public int totalNum;//总条数

    public int totalPage = 0;//总页数
    /**
     * ObservableControl adds 1 to this to get the next page to request.
     */
    public int pageNum = 1;//当前第几页
    public int pageSize = 10;//返回多少条,
    public List<T> records;

    private int total;
    private int size;
    private int startRow;
    private int endRow;
    private int pages;
    private int prePage;
    private int nextPage;
    private boolean isFirstPage;
    /**
     * ListViewImp reads this to stop load-more or up-fetch after the final page.
     */
    private boolean isLastPage;
    private boolean hasPreviousPage;

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public int getCurrentNums() {
        return 0;
    }

    @Override
    public int getCurrentPage() {
        return pageNum;
    }

    @Override
    public int getLimit() {
        return pageSize;
    }

    @Override
    public long total() {
        // Returns totalNum widened to long, not the private total field.
        return totalNum;
    }

    @Override
    public List<T> getDatas() {
        return records;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
