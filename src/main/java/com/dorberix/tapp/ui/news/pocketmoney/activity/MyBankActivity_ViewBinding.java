/*
 * Connects MyBankActivity's view fields and its toolbar click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view in source and fails if one is
 * missing or has the wrong type. unbind nulls every field so the views can be released, and it may
 * run only once per binding.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class MyBankActivity_ViewBinding<T extends MyBankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View tvToolbarRightView;

  @UiThread
  public MyBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The right toolbar view is looked up once and used both as the field value and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    // The debouncing listener drops taps that come too soon after one already handled, then calls
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvLimitSingle = Utils.findRequiredViewAsType(source, R.id.tv_limit_single, "field 'tvLimitSingle'", TextView.class);
    target.tvLimitDay = Utils.findRequiredViewAsType(source, R.id.tv_limit_day, "field 'tvLimitDay'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.toolBar = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.rlBank = null;
    target.tvLimitSingle = null;
    target.tvLimitDay = null;
    target.tvHint = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // to the activity.
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;

    this.target = null;
  }
}
