/*
 * Fills FindPayPwdActivity's view fields from source, routes both buttons to the activity's
 * onClick, and undoes this in unbind. Each required view is looked up by id and cast to its
 * field's type. The get-code and reset buttons each get a DebouncingOnClickListener that passes
 * the clicked view on, so onClick tells them apart by id. unbind nulls the fields, removes both
 * listeners and clears target, after which a further call throws.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class FindPayPwdActivity_ViewBinding<T extends FindPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept so unbind can detach their listeners.
   */
  private View btFoegetGetCodeView;

  private View btPwdResetView;

  @UiThread
  public FindPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvForgetUsername = Utils.findRequiredViewAsType(source, R.id.tv_forget_username, "field 'tvForgetUsername'", TextView.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    // findRequiredView fails with an exception naming the field and method when bt_foeget_get_code
    // is missing.
    view = Utils.findRequiredView(source, R.id.bt_foeget_get_code, "field 'btFoegetGetCode' and method 'onClick'");
    target.btFoegetGetCode = Utils.castView(view, R.id.bt_foeget_get_code, "field 'btFoegetGetCode'", Button.class);
    btFoegetGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, whose id selects the branch in onClick.
        target.onClick(p0);
      }
    });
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
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.tvForgetUsername = null;
    target.etForgetCode = null;
    target.btFoegetGetCode = null;
    target.btPwdReset = null;

    btFoegetGetCodeView.setOnClickListener(null);
    btFoegetGetCodeView = null;
    btPwdResetView.setOnClickListener(null);
    btPwdResetView = null;

    this.target = null;
  }
}
