/*
 * Binds three views of the ShipRecordDetailActivityTwo layout into the activity's fields and
 * clears them again on unbind. The constructor looks up each view by id under source and fails at
 * once if one is missing or has the wrong type. unbind may run only once, because a second call
 * throws.
 */
package com.dorberix.tapp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class ShipRecordDetailActivityTwo_ViewBinding<T extends ShipRecordDetailActivityTwo> implements Unbinder {
  protected T target;

  @UiThread
  public ShipRecordDetailActivityTwo_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag, so null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rv = null;

    this.target = null;
  }
}
