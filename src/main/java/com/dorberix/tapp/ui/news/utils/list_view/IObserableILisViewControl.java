/*
 * Pairs with IListView: the view attaches itself here, then calls findData with true to reload
 * from the start or false to fetch the next page.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

/**
 * @Description: 从接口层面定义网络控制的基础能力。
 */
public interface IObserableILisViewControl<T> {

    void attachListView(IListView iListView);

    void findData(boolean isRefresh);


}
