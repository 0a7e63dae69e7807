/*
 * Assigns the fragment's RecyclerView and SwipeRefreshLayout from the inflated layout, failing if
 * either is missing or has the wrong type. unbind nulls them and the target, and a repeated unbind
 * throws IllegalStateException.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds DepartureChildSourceFragment's views.
 */
public class DepartureChildSourceFragment_ViewBinding<T extends DepartureChildSourceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DepartureChildSourceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Both views are required, so a layout without rv or swipe fails here rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.swipe = null;

    this.target = null;
  }
}
