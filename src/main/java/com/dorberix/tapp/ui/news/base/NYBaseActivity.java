/*
 * Adds two shortcuts for subclasses: starting an activity by class with a plain Intent, and
 * showing a short toast through mContext.
 */
package com.dorberix.tapp.ui.news.base;

import android.app.Activity;
import android.content.Intent;

import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.toolutils.ToastUtils;

public abstract class NYBaseActivity extends BaseActivity {

    protected void startActivity(Class<? extends Activity> l) {
        startActivity(new Intent(this, l));
    }

    protected void showToast(String message) {
        ToastUtils.showShortToast(mContext, message);
    }
}
