/*
 * Connects a ShipRecordDetailActivity to its layout and disconnects it again. The constructor
 * fills twenty view fields of the target by id, and each required lookup throws if its view is
 * absent or of another type. It also wires two click handlers, one on the share row that calls
 * onShare and one on tv_pz that calls onPz. unbind reverses all of this: it nulls every field,
 * detaches both listeners and drops the target. Because unbind throws when the target is already
 * null, it must be called exactly once, after the constructor.
 */
package com.dorberix.tapp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class ShipRecordDetailActivity_ViewBinding<T extends ShipRecordDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the share row so unbind can remove its click listener later.
   */
  private View view2131231242;

  /**
   * Holds the tv_pz view so unbind can remove its click listener later.
   */
  private View view2131231556;

  @UiThread
  public ShipRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for both clickable views: it first holds the share row and later the
    // tv_pz view.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_delete, "field 'delete'", ImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_message, "field 'msgTv'", TextView.class);
    target.subMsg = Utils.findRequiredViewAsType(source, R.id.tv_ship_sub_message, "field 'subMsg'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_fare, "field 'fareTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_note, "field 'noteTv'", TextView.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_call, "field 'callTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_time, "field 'timeTv'", TextView.class);
    // The share row is found untyped first, so the same View can be cast into shareTv and also
    // given a listener. The description names both uses, so a failed lookup reports each of them.
    view = Utils.findRequiredView(source, R.id.rl_ship_share, "field 'shareTv' and method 'onShare'");
    target.shareTv = Utils.castView(view, R.id.rl_ship_share, "field 'shareTv'", RelativeLayout.class);
    view2131231242 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so rapid taps run onShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.shipCompleteRl = Utils.findRequiredViewAsType(source, R.id.rl_ship_complete, "field 'shipCompleteRl'", RelativeLayout.class);
    target.frequencyTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_frequency, "field 'frequencyTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.llFhxq = Utils.findRequiredViewAsType(source, R.id.ll_fhxq, "field 'llFhxq'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'empty'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_one, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_empty_two, "field 'tv2'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // Same pattern as the share row: one lookup serves both the pzTv field and the onPz click.
    view = Utils.findRequiredView(source, R.id.tv_pz, "field 'pzTv' and method 'onPz'");
    target.pzTv = Utils.castView(view, R.id.tv_pz, "field 'pzTv'", TextView.class);
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPz();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.delete = null;
    target.msgTv = null;
    target.subMsg = null;
    target.fareTv = null;
    target.noteTv = null;
    target.callTv = null;
    target.timeTv = null;
    target.shareTv = null;
    target.shipCompleteRl = null;
    target.frequencyTv = null;
    target.rv = null;
    target.swipe = null;
    target.llFhxq = null;
    target.empty = null;
    target.tv1 = null;
    target.tv2 = null;
    target.llEmpty = null;
    target.pzTv = null;

    // Clearing the listeners drops the anonymous classes that captured target, so the views no
    // longer hold the activity once unbind returns.
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;

    this.target = null;
  }
}
