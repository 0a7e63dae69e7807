/*
 * Binds the seven views RankingActivity uses, each looked up by id, cast and stored in the
 * activity's fields. No click handling is wired here. unbind nulls those fields and the target,
 * and calling it again throws.
 */
package com.dorberix.tapp.ui.news.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class RankingActivity_ViewBinding<T extends RankingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RankingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvMyranking = Utils.findRequiredViewAsType(source, R.id.tv_myranking, "field 'tvMyranking'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRecyclerView'", RecyclerView.class);
        target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means unbind already ran, so the repeat call throws instead of silently
        // passing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, rendering code in the activity that still runs, such as a late ranking
        // callback, would see null views.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvMyranking = null;
        target.mRecyclerView = null;
        target.linData = null;
        target.tvEmpty = null;
        target.linEmpty = null;

        this.target = null;
    }
}
