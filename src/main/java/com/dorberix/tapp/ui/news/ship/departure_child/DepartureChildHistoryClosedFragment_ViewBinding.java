/*
 * Butter Knife's view binder for DepartureChildHistoryClosedFragment. The constructor looks up
 * each required view in the inflated layout and assigns it to the fragment's field, and unbind
 * nulls those fields and its own target. After that, a second unbind throws.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class DepartureChildHistoryClosedFragment_ViewBinding<T extends DepartureChildHistoryClosedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DepartureChildHistoryClosedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods_hint, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.swipe = null;
    target.hintTv = null;

    this.target = null;
  }
}
