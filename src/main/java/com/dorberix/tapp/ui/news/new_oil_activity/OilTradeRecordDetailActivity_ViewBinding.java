/*
 * Connects the six views of the trade detail screen to OilTradeRecordDetailActivity's fields and
 * clears them in unbind. The constructor and unbind must list the same fields.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class OilTradeRecordDetailActivity_ViewBinding<T extends OilTradeRecordDetailActivity> implements Unbinder {
  /**
   * Bound activity, set to null by unbind.
   */
  protected T target;

  @UiThread public OilTradeRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call fails with IllegalStateException naming the field if the id is missing from source
    // or the view is not the requested class, so the detail layout needs all six ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.text_litre_num = Utils.findRequiredViewAsType(source, R.id.text_litre_num, "field 'text_litre_num'", TextView.class);
    target.text_obj = Utils.findRequiredViewAsType(source, R.id.text_obj, "field 'text_obj'", TextView.class);
    target.text_trade_name = Utils.findRequiredViewAsType(source, R.id.text_trade_name, "field 'text_trade_name'", TextView.class);
    target.text_trade_time = Utils.findRequiredViewAsType(source, R.id.text_trade_time, "field 'text_trade_time'", TextView.class);
    target.text_trade_id = Utils.findRequiredViewAsType(source, R.id.text_trade_id, "field 'text_trade_id'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.text_litre_num = null;
    target.text_obj = null;
    target.text_trade_name = null;
    target.text_trade_time = null;
    target.text_trade_id = null;

    this.target = null;
  }
}
