/*
 * Wires the views of an OilSupportDetailActivity1 layout into the activity's fields and clears
 * them again later. The constructor looks up each of twelve view ids under the given root and
 * stores the typed view in the matching target field. unbind nulls those same fields and drops the
 * target, so the two methods must stay in step whenever a field is added or removed.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;
import com.yanzhenjie.sofia.StatusView;

/**
 * 油站详情
 */

public class OilSupportDetailActivity1_ViewBinding<T extends OilSupportDetailActivity1> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  @UiThread public OilSupportDetailActivity1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper. It throws IllegalStateException naming
    // the quoted field if the id is absent from source or the view is not of the given class, so
    // the layout must contain all twelve ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.status_view = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'status_view'", StatusView.class);
    target.iv_oil_supply_price = Utils.findRequiredViewAsType(source, R.id.iv_oil_supply_price, "field 'iv_oil_supply_price'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.iv_oil_supply_navgation = Utils.findRequiredViewAsType(source, R.id.iv_oil_supply_navgation, "field 'iv_oil_supply_navgation'", ImageView.class);
    target.tv_oil_supply_navgation = Utils.findRequiredViewAsType(source, R.id.tv_oil_supply_navgation, "field 'tv_oil_supply_navgation'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tv_oil_supply_position = Utils.findRequiredViewAsType(source, R.id.tv_oil_supply_position, "field 'tv_oil_supply_position'", TextView.class);
    target.tv_oil_supply_detail_postion = Utils.findRequiredViewAsType(source, R.id.tv_oil_supply_detail_postion, "field 'tv_oil_supply_detail_postion'", TextView.class);
    target.tv_oil_supply_price = Utils.findRequiredViewAsType(source, R.id.tv_oil_supply_price, "field 'tv_oil_supply_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Bindings can be released only once, because the first call nulls target and a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbar_title = null;
    target.status_view = null;
    target.iv_oil_supply_price = null;
    target.header = null;
    target.iv_oil_supply_navgation = null;
    target.tv_oil_supply_navgation = null;
    target.bt_login = null;
    target.tv_oil_supply_position = null;
    target.tv_oil_supply_detail_postion = null;
    target.tv_oil_supply_price = null;
    target.tv_count = null;

    this.target = null;
  }
}
