/*
 * Connects MapActivity's view fields to the views of an inflated layout and later releases them.
 * The constructor finds each view under source by resource id, checks it against the expected
 * widget class and stores it in the matching field of the target. unbind nulls every one of those
 * fields and then drops the target. One instance serves one bind/unbind cycle: create it after the
 * layout exists, and call unbind once when the views are gone.
 */
package com.dorberix.tapp.toolutils.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorberix.tapp.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.etChongzhi = Utils.findRequiredViewAsType(source, R.id.et_chongzhi, "field 'etChongzhi'", EditText.class);
    target.tvJiayouzhan = Utils.findRequiredViewAsType(source, R.id.tv_jiayouzhan, "field 'tvJiayouzhan'", TextView.class);
    target.tvOilPriceDes = Utils.findRequiredViewAsType(source, R.id.tv_oil_price_des, "field 'tvOilPriceDes'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.tvOilAddress = Utils.findRequiredViewAsType(source, R.id.tv_oil_address, "field 'tvOilAddress'", TextView.class);
    target.ivDaohang = Utils.findRequiredViewAsType(source, R.id.iv_daohang, "field 'ivDaohang'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.mRecyclView = Utils.findRequiredViewAsType(source, R.id.mRecyclView, "field 'mRecyclView'", RecyclerView.class);
    target.tvPositonDecription = Utils.findRequiredViewAsType(source, R.id.tv_positon_decription, "field 'tvPositonDecription'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ImageView.class);
    target.expandList1 = Utils.findRequiredViewAsType(source, R.id.expandList1, "field 'expandList1'", ImageView.class);
    target.tvPositonDecription1 = Utils.findRequiredViewAsType(source, R.id.tv_positon_decription1, "field 'tvPositonDecription1'", TextView.class);
    target.llRe = Utils.findRequiredViewAsType(source, R.id.ll_re, "field 'llRe'", LinearLayout.class);
    target.iv_oil_add = Utils.findRequiredViewAsType(source, R.id.iv_oil_add, "field 'iv_oil_add'", ImageView.class);
    // The field iv_search is filled from the id iv_serach; renaming either the field or the id
    // means changing this line and the matching line in unbind.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_serach, "field 'iv_search'", ImageView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so these fields are still
   * released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because the target reference is cleared at the end, a second unbind reaches this check and
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.etChongzhi = null;
    target.tvJiayouzhan = null;
    target.tvOilPriceDes = null;
    target.tvOilPrice = null;
    target.tvOilAddress = null;
    target.ivDaohang = null;
    target.tvDistance = null;
    target.mRecyclView = null;
    target.tvPositonDecription = null;
    target.ivBack = null;
    target.expandList = null;
    target.expandList1 = null;
    target.tvPositonDecription1 = null;
    target.llRe = null;
    target.iv_oil_add = null;
    target.iv_search = null;
    target.rl_bottom = null;

    this.target = null;
  }
}
