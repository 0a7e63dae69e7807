package com.dorberix.tapp.ui.news.activity.account.balance;

import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.ui.news.activity.account.BaseView;

import org.json.JSONObject;

/**
 * View contract for the balance screen, with callbacks for login success and a balance query
 * response, plus the inherited service error.
 */
public interface BalanceView extends BaseView {

    void onLoginSuccess(final UserInfoEntity userInfoEntity);

    void onQueryBalanceSuccess(final JSONObject respObj);

}
