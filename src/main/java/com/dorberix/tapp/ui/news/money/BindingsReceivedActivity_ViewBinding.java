/*
 * Wires six views from a BindingsReceivedActivity layout into the activity's fields and clears
 * them again later. The constructor looks up each view by id in the given source view and assigns
 * it to the target. unbind then nulls the same fields and drops the target, so it can run only
 * once per binding.
 */
package com.dorberix.tapp.ui.news.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.FinalRecyclerView;

public class BindingsReceivedActivity_ViewBinding<T extends BindingsReceivedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindingsReceivedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", FinalRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_index_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These six fields mirror the assignments in the constructor, and a field added there needs a
    // matching reset here.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvMain = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;
    target.linEmpty = null;

    this.target = null;
  }
}
