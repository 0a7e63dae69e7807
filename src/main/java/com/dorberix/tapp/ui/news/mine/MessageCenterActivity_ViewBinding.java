/*
 * Attaches a MessageCenterActivity's toolbar, title, delete icon, list and pull-to-refresh
 * container to views found by id under a source view, and clears them again. The constructor
 * assigns each view to the matching field of the target. unbind nulls those same fields and then
 * drops the target, so each binding can be unbound only once.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different class; the
    // quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_delete, "field 'delete'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title = null;
    target.delete = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Clearing the reference last is what makes a repeat call hit the check above.
    this.target = null;
  }
}
