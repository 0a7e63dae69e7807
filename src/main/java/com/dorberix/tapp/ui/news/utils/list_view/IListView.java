/*
 * Contract between a data source and a list UI: the view starts refreshes and next-page loads, and
 * the source reports completion, errors and page data back with a refresh flag.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

 public interface IListView {

    void onRefresh();

    void onLoadMore();

    void Compeleted();

    void onError();

    void fillData(Object list, boolean isRefresh);
}
