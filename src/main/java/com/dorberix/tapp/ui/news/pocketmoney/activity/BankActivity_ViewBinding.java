/*
 * Binds BankActivity's annotated views from a layout root, wires its two click handlers, and
 * undoes all of it in unbind. The constructor fills the target's fields and attaches debouncing
 * listeners that call onClick for the personal-card row and onClick1 for the company-card row.
 * unbind clears those fields and listeners, and a second call throws.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  /**
   * Personal-card row, kept so unbind can detach its listener.
   */
  private View view2131231097;

  /**
   * Company-card row, kept only for unbind because the activity has no field for it.
   */
  private View view2131231096;

  @UiThread
  public BankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The one found view fills the field and takes the click listener, so both refer to the same
    // object.
    view = Utils.findRequiredView(source, R.id.ll_add_person_bank, "field 'llAddPersonBank' and method 'onClick'");
    target.llAddPersonBank = Utils.castView(view, R.id.ll_add_person_bank, "field 'llAddPersonBank'", LinearLayout.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_company_bank, "method 'onClick1'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.llAddPersonBank = null;

    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;

    this.target = null;
  }
}
