/*
 * Binds BankBindindFinishActivity's five annotated views from a layout root and routes debounced
 * clicks on the recharge text to the activity's onClick. unbind nulls those fields, detaches the
 * listener and clears the target, so a second call throws IllegalStateException.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class BankBindindFinishActivity_ViewBinding<T extends BankBindindFinishActivity> implements Unbinder {
  protected T target;

  /**
   * Recharge view, kept so unbind can remove its click listener.
   */
  private View view2131231561;

  @UiThread
  public BankBindindFinishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Found once and then cast, so the field and the listener share one view; a missing id or a
    // wrong view type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // tvToolbarRight gets no listener here; its click handling is set in the activity's initView.
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.tvHint = null;
    target.tvRecharge = null;
    target.tvToolbarRight = null;

    view2131231561.setOnClickListener(null);
    view2131231561 = null;

    this.target = null;
  }
}
