/*
 * Connects an UpdateDialog to its inflated layout. The constructor looks up each required view by
 * id, stores it in the dialog's matching field, and gives the two buttons click listeners that
 * call the dialog's onClick. unbind reverses this by clearing the fields and listeners, and can
 * succeed only once per binding.
 */
package com.dorberix.tapp.toolutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  private View updateSureView;
  private View updateCancelView;

  @UiThread
  public UpdateDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and its message names the
    // field and method that needed it.
    View view = Utils.findRequiredView(source, R.id.tv_update_sure, "field 'updateCommit' and method 'onClick'");
    target.updateCommit = Utils.castView(view, R.id.tv_update_sure, "field 'updateCommit'", TextView.class);
    updateSureView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // reaches onClick once.
    updateSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_update_cancel, "field 'updateCancel' and method 'onClick'");
    target.updateCancel = Utils.castView(view, R.id.tv_update_cancel, "field 'updateCancel'", TextView.class);
    updateCancelView = view;
    updateCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.messageTv = Utils.findRequiredViewAsType(source, R.id.tv_update_message, "field 'messageTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'versionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateCommit = null;
    target.updateCancel = null;
    target.messageTv = null;
    target.versionTv = null;

    updateSureView.setOnClickListener(null);
    updateSureView = null;
    updateCancelView.setOnClickListener(null);
    updateCancelView = null;

    this.target = null;
  }
}
