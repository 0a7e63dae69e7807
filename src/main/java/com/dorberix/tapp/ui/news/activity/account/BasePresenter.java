/*
 * Keeps the view passed at construction in mView so that subclasses can call back into that view.
 */
package com.dorberix.tapp.ui.news.activity.account;

public class BasePresenter<V extends BaseView> {
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }
}
