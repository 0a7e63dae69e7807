/*
 * Fills a BankSearchActivity's view fields from the given view tree and routes the clear icon's
 * clicks to it. Each view is looked up by id, checked against the expected class and stored on the
 * target, and a missing or mistyped view throws at construction. unbind undoes this once: it
 * clears the fields, detaches the listener and drops the target.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds BankSearchActivity's views and routes its clicks.
 */
public class BankSearchActivity_ViewBinding<T extends BankSearchActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses that to
   * detect a second call.
   */
  protected T target;

  /**
   * Holds the clear icon apart from target.ivClear, so unbind can still detach its listener after
   * the target's field is nulled.
   */
  private View ivClearView;

  @UiThread
  public BankSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Debounced, so a burst of taps on the clear icon reaches target.onClick() once rather than
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvBankOutlets = Utils.findRequiredViewAsType(source, R.id.rv_bank_outlets, "field 'rvBankOutlets'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once instead of writing to
    // an activity it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.tvToolbarTitle = null;
    target.edSearch = null;
    target.ivClear = null;
    target.rvBankOutlets = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;

    // Clearing the target last lets every step above still reach it.
    this.target = null;
  }
}
