/*
 * Connects UpdateLoginPwdActivity to its layout. The constructor looks up each view in source by
 * id, casts it and stores it in the matching field of target. It also gives the get-code and reset
 * buttons a debouncing click listener that forwards to target.onClick. unbind reverses this by
 * nulling the fields and listeners, and may run only once.
 */
package com.dorberix.tapp.ui.news.mine;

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

public class UpdateLoginPwdActivity_ViewBinding<T extends UpdateLoginPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View btFoegetGetCodeView;

  private View btPwdResetView;

  @UiThread
  public UpdateLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the given field when the view is absent or has
    // another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etForgetUsername = Utils.findRequiredViewAsType(source, R.id.et_forget_username, "field 'etForgetUsername'", TextView.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    // Looked up as a plain View first, because the same instance both fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_foeget_get_code, "field 'btFoegetGetCode' and method 'onClick'");
    target.btFoegetGetCode = Utils.castView(view, R.id.bt_foeget_get_code, "field 'btFoegetGetCode'", Button.class);
    btFoegetGetCodeView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etForgetPwdFirst = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_first, "field 'etForgetPwdFirst'", EditText.class);
    target.ivPwdState1 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_1, "field 'ivPwdState1'", ImageView.class);
    target.etForgetPwdSecond = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_second, "field 'etForgetPwdSecond'", EditText.class);
    target.ivPwdState2 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_2, "field 'ivPwdState2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_pwd_reset, "field 'btPwdReset' and method 'onClick'");
    target.btPwdReset = Utils.castView(view, R.id.bt_pwd_reset, "field 'btPwdReset'", Button.class);
    btPwdResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.etForgetUsername = null;
    target.etForgetCode = null;
    target.btFoegetGetCode = null;
    target.etForgetPwdFirst = null;
    target.ivPwdState1 = null;
    target.etForgetPwdSecond = null;
    target.ivPwdState2 = null;
    target.btPwdReset = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // target through the anonymous listeners.
    btFoegetGetCodeView.setOnClickListener(null);
    btFoegetGetCodeView = null;
    btPwdResetView.setOnClickListener(null);
    btPwdResetView = null;
    this.target = null;
  }
}
