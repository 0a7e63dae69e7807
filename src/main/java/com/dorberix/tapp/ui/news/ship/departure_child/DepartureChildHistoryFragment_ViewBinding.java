/*
 * ButterKnife view binding for DepartureChildHistoryFragment: the constructor looks up each
 * required view by id in source and assigns it to the fragment's field, and unbind releases them.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class DepartureChildHistoryFragment_ViewBinding<T extends DepartureChildHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DepartureChildHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and its message names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_choose_number, "field 'numTv'", TextView.class);
    target.resendTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_record_resend, "field 'resendTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_departure_record_all, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment drop its view references after its view is destroyed.
    target.rv = null;
    target.swipe = null;
    target.numTv = null;
    target.resendTv = null;
    target.checkBox = null;

    this.target = null;
  }
}
