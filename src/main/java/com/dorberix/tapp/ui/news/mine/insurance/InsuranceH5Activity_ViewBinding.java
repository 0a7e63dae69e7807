/*
 * Connects the four annotated view fields of InsuranceH5Activity to views found by id under a
 * source view, and clears them again in unbind.
 */
package com.dorberix.tapp.ui.news.mine.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class InsuranceH5Activity_ViewBinding<T extends InsuranceH5Activity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, naming the
   * field in the message.
   */
  @UiThread
  public InsuranceH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llLineAdd = Utils.findRequiredViewAsType(source, R.id.ll_line_add, "field 'llLineAdd'", LinearLayout.class);
  }

  /**
   * Works once only: it nulls the four fields and the target, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.llLineAdd = null;

    this.target = null;
  }
}
