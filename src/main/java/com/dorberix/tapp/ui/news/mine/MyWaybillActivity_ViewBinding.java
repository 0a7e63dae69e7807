/*
 * Attaches a MyWaybillActivity's toolbar, toolbar title, tab strip and pager to views looked up by
 * id under a source view. unbind nulls those four fields and releases the target, so each binding
 * unbinds only once.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorberix.tapp.R;

public class MyWaybillActivity_ViewBinding<T extends MyWaybillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWaybillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail, naming the quoted field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'viewpagerTab'", SmartTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached with a null target only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.viewpagerTab = null;
    target.vpViewpager = null;

    this.target = null;
  }
}
