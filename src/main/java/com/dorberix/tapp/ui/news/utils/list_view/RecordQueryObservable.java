/*
 * Paging source for RecordQuery list entries, starting from an empty PaginData at page 1 with 10
 * per page.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.ui.news.utils.model.PaginData;

public class RecordQueryObservable extends ObservableControl<PaginData<RecordQuery.ListBean>> {
    @Override
    protected PaginData<RecordQuery.ListBean> getModel() {
        return new PaginData<>();
    }

}
