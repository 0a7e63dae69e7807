/*
 * Connects each @BindView field of a MakeInvoiceActivity to its view by id, and clears all nine
 * fields on unbind. The constructor does all the lookups at once, and unbind can succeed only once
 * per instance.
 */
package com.dorberix.tapp.ui.news.etc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class MakeInvoiceActivity_ViewBinding<T extends MakeInvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Must be called on the UI thread. Each lookup throws if source lacks that id or holds a view of
   * another type, so a layout without tv_etc_car_license, swipe or any other listed id fails at
   * binding rather than at first use.
   */
  @UiThread
  public MakeInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEtcCarLicense = Utils.findRequiredViewAsType(source, R.id.tv_etc_car_license, "field 'tvEtcCarLicense'", TextView.class);
    target.tvEtcTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_etc_total_money, "field 'tvEtcTotalMoney'", TextView.class);
    target.llHeadlayout = Utils.findRequiredViewAsType(source, R.id.ll_headlayout, "field 'llHeadlayout'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingtoolbarlayout = Utils.findRequiredViewAsType(source, R.id.collapsingtoolbarlayout, "field 'collapsingtoolbarlayout'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the clearing work on the same target.
    T target = this.target;
    // Calling unbind a second time throws, since the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields are null, and code that uses them afterwards would
    // throw NullPointerException.
    target.tvEtcCarLicense = null;
    target.tvEtcTotalMoney = null;
    target.llHeadlayout = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.collapsingtoolbarlayout = null;
    target.appbarlayout = null;
    target.rv = null;
    target.swipe = null;

    this.target = null;
  }
}
