/*
 * Generated ButterKnife binder. Its constructor looks up three views by id in source and writes
 * them into the activity's fields, failing if a view is missing or has the wrong type. unbind
 * nulls those fields and drops the target.
 */
package com.dorberix.tapp.ui.news.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.wbAgreement = Utils.findRequiredViewAsType(source, R.id.wb_agreement, "field 'wbAgreement'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. target is set to null at the end, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.wbAgreement = null;

    this.target = null;
  }
}
