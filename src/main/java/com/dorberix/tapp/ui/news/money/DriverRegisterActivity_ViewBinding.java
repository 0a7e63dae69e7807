/*
 * Stores four views found under the root view in the activity's fields and wires one of them, the
 * ed_idcard view, to call the activity's onViewClicked on a tap. unbind reverses both steps,
 * clearing the fields and detaching the listener, and the target check at its top makes it work
 * just once.
 */
package com.dorberix.tapp.ui.news.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds DriverRegisterActivity's views and routes its clicks.
 */
public class DriverRegisterActivity_ViewBinding<T extends DriverRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can detach the listener after the target's own field has been nulled.
   */
  private View TvidcardView;

  @UiThread
  public DriverRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvDriverregisterProtocol = Utils.findRequiredViewAsType(source, R.id.tv_driverregister_protocol, "field 'tvDriverregisterProtocol'", TextView.class);
    // Looked up as a plain View first because the same reference is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ed_idcard, "field 'Tvidcard' and method 'onViewClicked'");
    target.Tvidcard = Utils.castView(view, R.id.ed_idcard, "field 'Tvidcard'", TextView.class);
    TvidcardView = view;
    // Butter Knife's debouncing listener ignores further taps on debounced views until the main
    // thread runs again, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvDriverregisterProtocol = null;
    target.Tvidcard = null;

    // The anonymous listener holds target, so it is removed along with the field references.
    TvidcardView.setOnClickListener(null);
    TvidcardView = null;

    this.target = null;
  }
}
