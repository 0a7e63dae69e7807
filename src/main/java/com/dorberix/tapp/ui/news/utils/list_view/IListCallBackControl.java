/*
 * Lets a response callback be told which list view to feed and whether the current load replaces
 * the list.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

 interface IListCallBackControl<T> {

    void attchListView(IListView iListView);

    void setRefresh(boolean isRefresh);

}
