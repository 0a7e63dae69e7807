/*
 * Connects the four views of the trade-record list screen to OilTradeRecordActivity's fields and
 * releases them in unbind. unbind must clear exactly the fields the constructor sets.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.FinalRecyclerView;

public class OilTradeRecordActivity_ViewBinding<T extends OilTradeRecordActivity> implements Unbinder {
  protected T target;

  @UiThread public OilTradeRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or the
    // view has another class. For example, recycler_view must be a FinalRecyclerView.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FinalRecyclerView.class);
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.swipe_refresh_layout = null;
    target.recycler_view = null;
    target.iv_empty = null;

    this.target = null;
  }
}
