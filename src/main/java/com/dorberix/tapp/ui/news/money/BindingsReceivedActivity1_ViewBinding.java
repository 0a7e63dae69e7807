/*
 * Looks up the activity's toolbar and its title text view under the given root view and stores
 * them in the activity's fields; unbind clears those fields again and works just once per binding.
 */
package com.dorberix.tapp.ui.news.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds BindingsReceivedActivity1's views.
 */
public class BindingsReceivedActivity1_ViewBinding<T extends BindingsReceivedActivity1> implements Unbinder {
  protected T target;

  @UiThread
  public BindingsReceivedActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
