/*
 * Connects ResetPwdActivity's fields to views in the given source view and sends clicks on the
 * get-code and reset buttons to getCode and onReset. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind nulls every field and may run only once.
 */
package com.dorberix.tapp.ui.news.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a second unbind throws.
   */
  protected T target;

  /**
   * Holds the get-code button so unbind can remove its click listener.
   */
  private View view2131230799;

  /**
   * Holds the reset button so unbind can remove its click listener.
   */
  private View view2131230801;

  @UiThread
  public ResetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_forget_username, "field 'phoneEdit'", EditText.class);
    // Uses the untyped lookup because this view also gets a listener. castView then checks that it
    // is a Button and fails with the quoted description if it is not.
    view = Utils.findRequiredView(source, R.id.bt_foeget_get_code, "field 'getCodeBt' and method 'getCode'");
    target.getCodeBt = Utils.castView(view, R.id.bt_foeget_get_code, "field 'getCodeBt'", Button.class);
    view2131230799 = view;
    // DebouncingOnClickListener passes a click to doClick and ignores repeat clicks in quick
    // succession, so a fast double tap calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'codeEdit'", EditText.class);
    target.firstEdit = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_first, "field 'firstEdit'", EditText.class);
    target.secondEdit = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_second, "field 'secondEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_pwd_reset, "field 'resetBt' and method 'onReset'");
    target.resetBt = Utils.castView(view, R.id.bt_pwd_reset, "field 'resetBt'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    target.ivPwdState1 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_1, "field 'ivPwdState1'", ImageView.class);
    target.ivPwdState2 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_2, "field 'ivPwdState2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.phoneEdit = null;
    target.getCodeBt = null;
    target.codeEdit = null;
    target.firstEdit = null;
    target.secondEdit = null;
    target.resetBt = null;
    target.ivPwdState1 = null;
    target.ivPwdState2 = null;

    // Removing the listeners drops the references to the target held by the anonymous click
    // handlers.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
