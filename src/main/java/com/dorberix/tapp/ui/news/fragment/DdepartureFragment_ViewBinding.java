/*
 * Binds the five view fields of a DdepartureFragment to the views with matching ids under a given
 * root, and unbind sets them back to null.
 */
package com.dorberix.tapp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class DdepartureFragment_ViewBinding<T extends DdepartureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DdepartureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, findRequiredViewAsType fails with an error
    // that names the field, as in "field 'toolbar'".
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rg01 = Utils.findRequiredViewAsType(source, R.id.rg_01, "field 'rg01'", RadioGroup.class);
    target.departureCar = Utils.findRequiredViewAsType(source, R.id.departure_car, "field 'departureCar'", RadioButton.class);
    target.departureHistory = Utils.findRequiredViewAsType(source, R.id.departure_history, "field 'departureHistory'", RadioButton.class);
    target.departureSource = Utils.findRequiredViewAsType(source, R.id.departure_source, "field 'departureSource'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rg01 = null;
    target.departureCar = null;
    target.departureHistory = null;
    target.departureSource = null;

    this.target = null;
  }
}
