/*
 * Wires the resource origin screen's views and its call button into a ResourceOriginActivity. The
 * constructor looks up each view in source by id, checks its type and stores it in the matching
 * target field, then attaches a click listener that forwards to onCall. unbind undoes this by
 * clearing each field and the listener, and may run only once per binding.
 */
package com.dorberix.tapp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class ResourceOriginActivity_ViewBinding<T extends ResourceOriginActivity> implements Unbinder {
    /**
     * Holds the activity whose fields are filled; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    protected T target;

    /**
     * Kept apart from target.callLl so unbind can still reach the view and remove its listener
     * after that field has been cleared.
     */
    private View viewCallLl;

    @UiThread
    public ResourceOriginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted description if the id is missing from source
        // or the view is not of the requested class, so the layout must contain every id bound
        // here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_message, "field 'msgTv'", TextView.class);
        target.subMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_sub_message, "field 'subMsgTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_price, "field 'priceTv'", TextView.class);
        target.noteTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_note, "field 'noteTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'timeTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_distance, "field 'distanceTv'", TextView.class);
        target.checkMapTv = Utils.findRequiredViewAsType(source, R.id.tv_departure_map, "field 'checkMapTv'", TextView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'nameTv'", TextView.class);
        target.originTv = Utils.findRequiredViewAsType(source, R.id.tv_resource_origin, "field 'originTv'", TextView.class);
        target.addsTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addsTv'", TextView.class);
        // The call row is found once and reused for the field, the saved reference and the
        // listener; its description names both the field and onCall, so a failed lookup points at
        // either use.
        View view = Utils.findRequiredView(source, R.id.ll_call, "field 'callLl' and method 'onCall'");
        target.callLl = Utils.castView(view, R.id.ll_call, "field 'callLl'", LinearLayout.class);
        viewCallLl = view;
        // The debouncing listener ignores further taps until the main thread has finished handling
        // the current one, so a quick double tap calls onCall only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCall();
            }
        });
        target.llc = Utils.findRequiredViewAsType(source, R.id.ll_lc, "field 'llc'", LinearLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'empty'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_one, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_empty_two, "field 'tv2'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.toolbarTitle = null;
        target.msgTv = null;
        target.subMsgTv = null;
        target.priceTv = null;
        target.noteTv = null;
        target.timeTv = null;
        target.distanceTv = null;
        target.checkMapTv = null;
        target.headIv = null;
        target.nameTv = null;
        target.originTv = null;
        target.addsTv = null;
        target.callLl = null;
        target.llc = null;
        target.empty = null;
        target.tv1 = null;
        target.tv2 = null;
        target.llEmpty = null;
        target.rl = null;

        // Removing the listener drops the anonymous class that captures target, so the view no
        // longer keeps the activity reachable.
        viewCallLl.setOnClickListener(null);
        viewCallLl = null;

        this.target = null;
    }
}
