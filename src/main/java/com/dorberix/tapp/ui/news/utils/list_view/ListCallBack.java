/*
 * RxJava Subscriber that receives page responses for one request and hands each page first to an
 * optional data listener and then to the attached list view, tagged with the refresh flag.
 * Completion and errors are forwarded to the view. onResponse calls the view without a null check,
 * so attchListView must run before the subscription emits.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

import com.dorberix.tapp.ui.news.utils.model.IPageData;

import rx.Subscriber;

public class ListCallBack<T extends IPageData> extends Subscriber<T> implements IListCallBackControl {

    /**
     * Defaults to true, so a callback never given setRefresh replaces the list instead of
     * appending.
     */
    private boolean isRefresh = true;
    private IListView iListView;
    /**
     * ObservableControl registers itself here to keep the latest page it received.
     */
    getListDataLisener listDataLisener;
    private T data;


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Returns a raw, unconfigured instance; ObservableControl attaches the view, flag and listener
     * before subscribing it.
     */
    public static ListCallBack listCallBackBuild() {
        return new ListCallBack();
    }

    @Override
    public void onCompleted() {
        // The onEnd hook runs before the view stops its refresh indicator.
        onEnd();
        if (null != iListView)
            iListView.Compeleted();
    }

    @Override
    public void onError(Throwable e) {
        if (null != iListView)
            iListView.onError();
    }

    @Override
    public void onNext(T data) {

        // Listener first, then view, then the no-argument hook.
        onResponse(data);

        onResponse();
    }

    protected void onResponse(T data) {
        if (listDataLisener != null) {
            listDataLisener.setData(data);
        }
        iListView.fillData(data, isRefresh);
    }


    protected void onEnd() {

    }

    protected void onResponse() {
    }

    @Override
    public void attchListView(IListView iListView) {
        this.iListView = iListView;
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setListDataLisener(getListDataLisener listDataLisener) {
        this.listDataLisener = listDataLisener;
    }

    /**
     * Receives the page as Object; ObservableControl casts it back to its own page type.
     */
    public interface getListDataLisener {
        void setData(Object data);
    }

}
