/*
 * Binds the twelve views that MyProfitActivity uses, each looked up by id, cast to its declared
 * type and stored in the activity's fields. No listeners are set here. The activity wires its own
 * toolbar navigation and picker icon in initView, which relies on these fields already being
 * filled. unbind nulls every field and the target, and a second unbind throws.
 */
package com.dorberix.tapp.ui.news.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.profit.ExpandableStickyListHeadersListView;

public class MyProfitActivity_ViewBinding<T extends MyProfitActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyProfitActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvMyranking = Utils.findRequiredViewAsType(source, R.id.tv_myranking, "field 'tvMyranking'", TextView.class);
        // The list view is cast to the project's ExpandableStickyListHeadersListView, so the
        // layout must use that exact widget for this id.
        target.profitListview = Utils.findRequiredViewAsType(source, R.id.profit_listview, "field 'profitListview'", ExpandableStickyListHeadersListView.class);
        target.directprofit = Utils.findRequiredViewAsType(source, R.id.directprofit, "field 'directprofit'", TextView.class);
        target.indirectprofit = Utils.findRequiredViewAsType(source, R.id.indirectprofit, "field 'indirectprofit'", TextView.class);
        target.tvRegcount = Utils.findRequiredViewAsType(source, R.id.tv_regcount, "field 'tvRegcount'", TextView.class);
        target.tvInregcount = Utils.findRequiredViewAsType(source, R.id.tv_inregcount, "field 'tvInregcount'", TextView.class);
        target.itemHeaderTime = Utils.findRequiredViewAsType(source, R.id.itemHeader_time, "field 'itemHeaderTime'", TextView.class);
        target.itemMoney = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'itemMoney'", TextView.class);
        target.imChoice = Utils.findRequiredViewAsType(source, R.id.im_Choice, "field 'imChoice'", ImageView.class);
        target.relHeader = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means bindings were already cleared, so a repeat call is rejected.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are null, any activity code that touches them, such as a late network
        // callback filling the text views, finds null references.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvMyranking = null;
        target.profitListview = null;
        target.directprofit = null;
        target.indirectprofit = null;
        target.tvRegcount = null;
        target.tvInregcount = null;
        target.itemHeaderTime = null;
        target.itemMoney = null;
        target.imChoice = null;
        target.relHeader = null;

        this.target = null;
    }
}
