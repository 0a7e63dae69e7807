/*
 * Connects OilInfoAccountActivity's view fields and click handler to the views under source, and
 * undoes that on unbind. The constructor finds each required view, casts it to the field's type
 * and assigns it on target. Each of the four clickable views also gets a listener that forwards to
 * onViewClicked, and is kept in a private field so unbind can detach it. unbind sets the target's
 * fields to null, removes the listeners and then drops target, so a second call throws.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;
import com.yanzhenjie.sofia.StatusView;

public class OilInfoAccountActivity_ViewBinding<T extends OilInfoAccountActivity> implements Unbinder {
  protected T target;

  private View view2131231621;

  private View view2131231023;

  private View view2131231620;

  private View view2131231512;

  @UiThread
  public OilInfoAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // under source or the view is of another type.
    target.oilAccountName = Utils.findRequiredViewAsType(source, R.id.oil_account_name, "field 'oilAccountName'", TextView.class);
    target.myOil = Utils.findRequiredViewAsType(source, R.id.my_oil, "field 'myOil'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    // The view is found first as a plain View and cast afterwards, because the same object also
    // receives the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_vip_zhuanfa, "field 'tvVipZhuanfa' and method 'onViewClicked'");
    target.tvVipZhuanfa = Utils.castView(view, R.id.tv_vip_zhuanfa, "field 'tvVipZhuanfa'", TextView.class);
    view2131231621 = view;
    // DebouncingOnClickListener lets the first click through and ignores further clicks until that
    // one has been handled, which guards against a double tap starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oilPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_account, "field 'tvVipAccount' and method 'onViewClicked'");
    target.tvVipAccount = Utils.castView(view, R.id.tv_vip_account, "field 'tvVipAccount'", TextView.class);
    view2131231620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // tv_mingxi binds only the method, so the view is kept just so that its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "method 'onViewClicked'");
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oilAccountName = null;
    target.myOil = null;
    target.tvOilPrice = null;
    target.tvVipZhuanfa = null;
    target.statusView = null;
    target.ivBack = null;
    target.toolbar = null;
    target.oilPrice = null;
    target.tvVipAccount = null;
    target.view1 = null;
    target.view2 = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view2131231621.setOnClickListener(null);
    view2131231621 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231620.setOnClickListener(null);
    view2131231620 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;

    this.target = null;
  }
}
