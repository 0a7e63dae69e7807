/*
 * View contract whose one callback reports a service error with a status code and a reason.
 */
package com.dorberix.tapp.ui.news.activity.account;

public interface BaseView {

    void onServiceError(final int statusCode, final String reason);
}
