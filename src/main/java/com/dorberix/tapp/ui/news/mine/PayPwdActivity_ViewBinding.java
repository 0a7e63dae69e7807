/*
 * Attaches the toolbar, toolbar title, two hint texts, password field and keypad of a
 * PayPwdActivity to views looked up by id under a source view. unbind nulls all six fields and
 * then releases the target. A repeated unbind throws rather than clearing twice.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.Keyboard;
import com.dorberix.tapp.core.widget.PayEditText;

public class PayPwdActivity_ViewBinding<T extends PayPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The password field and keypad are the app's own widget classes, so the ids must point to
    // views of exactly those types or the lookup fails.
    target.PayEditTextPay = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'PayEditTextPay'", PayEditText.class);
    target.KeyboardViewPay = Utils.findRequiredViewAsType(source, R.id.KeyboardView_pay, "field 'KeyboardViewPay'", Keyboard.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only an already-unbound binding has a null target, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.tvHint = null;
    target.PayEditTextPay = null;
    target.KeyboardViewPay = null;
    target.tvHint2 = null;

    this.target = null;
  }
}
