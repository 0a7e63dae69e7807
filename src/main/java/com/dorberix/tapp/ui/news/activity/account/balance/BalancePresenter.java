package com.dorberix.tapp.ui.news.activity.account.balance;

import com.dorberix.tapp.ui.news.activity.account.BasePresenter;

/**
 * Binds the shared presenter base to BalanceView and adds no behavior of its own.
 */
public class BalancePresenter extends BasePresenter<BalanceView> {

    public BalancePresenter(BalanceView view) {
        super(view);
    }
}
