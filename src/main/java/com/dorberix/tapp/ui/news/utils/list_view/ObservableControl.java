/*
 * Abstract base that turns page requests into list updates. Each findData builds a fresh
 * ListCallBack wired to the attached view and to this object as data listener, asks buildRequest
 * for an Observable for the computed page, and subscribes the callback. The latest page received
 * is stored in mode and sets the next page number; subclasses only supply an empty starting page
 * through getModel. Without setBuildRequest, findData sends nothing.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

import com.dorberix.tapp.ui.news.utils.model.IPageData;

import rx.Observable;
import rx.Observer;

/**
 * @Description: 用于请求网络数据的基础类，其实就是封装用的。外部无需关注。
 */
public abstract class ObservableControl<T extends IPageData> implements IObserableILisViewControl, ListCallBack.getListDataLisener  {

    protected IListView iListView;

    protected IPageData<T> iPageData;

    protected IListCallBackControl<T> listCallBack;

    BuildRequest buildRequest;

    /**
     * Last page delivered through setData; null until the first response.
     */
    protected T mode;

    @Override
    public void setData(Object mode) {
        this.mode = (T) mode;
    }

    public ObservableControl() {
        // getModel runs during construction, before subclass field initializers, so
        // implementations must not depend on subclass fields.
        iPageData = getModel();
    }

    @Override
    public void attachListView(IListView iListView) {
        this.iListView = iListView;
    }

    public void setBuildRequest(BuildRequest buildRequest) {
        this.buildRequest = buildRequest;
    }

    @Override
    public void findData(boolean isRefresh) {
        // Example: after a response with pageNum 2 and pageSize 10, a load-more asks for limit 10,
        // page 3; a refresh asks for page 1. Before any response, a fresh PaginData makes a
        // load-more ask for page 2.
        iPageData = mode;
        if (iPageData == null) {
            iPageData = getModel();
        }
        listCallBack = ListCallBack.listCallBackBuild();
        listCallBack.setRefresh(isRefresh);
        listCallBack.attchListView(iListView);
        listCallBack.setRefresh(isRefresh);
        ((ListCallBack) listCallBack).setListDataLisener(this);
        if (null != buildRequest) {
            buildRequest.buildRequest(iPageData.getLimit(), isRefresh ? 1 : iPageData.getCurrentPage() + 1).subscribe((Observer) listCallBack);
        }
    }

    public void getData() {

    }

    protected abstract T getModel();

    public interface BuildRequest<T extends IPageData> {
        Observable<T> buildRequest(int limit, int page);
    }
}
