/*
 * Paging source for ReSoure list entries, starting from an empty PaginData at page 1 with 10 per
 * page.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

import com.dorberix.tapp.bean.ReSoure;
import com.dorberix.tapp.ui.news.utils.model.PaginData;

public class TestObservable extends ObservableControl<PaginData<ReSoure.ListBean>> {
    @Override
    protected PaginData<ReSoure.ListBean> getModel() {
        return new  PaginData<ReSoure.ListBean>();
    }


}
