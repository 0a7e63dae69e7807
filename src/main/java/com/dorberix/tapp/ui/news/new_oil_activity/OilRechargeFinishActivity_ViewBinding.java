/*
 * Assigns OilRechargeFinishActivity's three view fields from source in the constructor and sets
 * them back to null on unbind. It attaches no click listeners; the title's listener is set in the
 * activity itself.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class OilRechargeFinishActivity_ViewBinding<T extends OilRechargeFinishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OilRechargeFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the layout or a view of the wrong type throws
    // an exception that names the field, instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_money_finish = Utils.findRequiredViewAsType(source, R.id.tv_money_finish, "field 'tv_money_finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_money_finish = null;

    this.target = null;
  }
}
