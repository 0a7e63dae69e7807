/*
 * Binds the route plan activity's toolbar and title TextView from the given root view into its
 * fields; unbind clears both fields and the stored target.
 */
package com.dorberix.tapp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class RoutePlanActivity_ViewBinding<T extends RoutePlanActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RoutePlanActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Either lookup throws if its id is absent from source or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.toolbarTitle = null;

        this.target = null;
    }
}
