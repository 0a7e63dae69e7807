/*
 * Fills a PocketMoneyActivity's view fields from the given view tree and gives six of them
 * debounced click listeners that call back into the activity. Each required view is looked up by
 * id and checked against its class, so a layout without one of them throws here instead of failing
 * later. The back area calls the no-argument onClick(). The bank-card row, recharge, withdraw,
 * transfer and record entries all call onClick(View) with the tapped view, so the activity tells
 * them apart by that view. unbind may run only once: it nulls every field, detaches each listener
 * and drops the target.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds PocketMoneyActivity's views and routes its clicks.
 */
public class PocketMoneyActivity_ViewBinding<T extends PocketMoneyActivity> implements Unbinder {
  /**
   * The bound activity, non-null until unbind. unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * One field per clickable view. These let unbind reach the views after the target's own fields
   * are cleared, so the listeners can be removed and the activity stops being referenced.
   */
  private View linBackView;
  private View relBankcardView;
  private View tvRechargeView;
  private View tvPutforwardView;
  private View tvBringforwardView;
  private View tvRecordView;

  @UiThread
  public PocketMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Debounced, so a quick double tap on back reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other five, this click goes to the no-argument onClick(), so the activity
        // does not see which view was tapped.
        target.onClick();
      }
    });
    // These four are plain field bindings with no listener, so unbind only has to null them.
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_bankcard, "field 'relBankcard' and method 'onClick'");
    target.relBankcard = Utils.castView(view, R.id.rel_bankcard, "field 'relBankcard'", RelativeLayout.class);
    relBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that one onClick(View) can branch on its id for the bank
        // card, recharge, withdraw, transfer and record entries.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_putforward, "field 'tvPutforward' and method 'onClick'");
    target.tvPutforward = Utils.castView(view, R.id.tv_putforward, "field 'tvPutforward'", TextView.class);
    tvPutforwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bringforward, "field 'tvBringforward' and method 'onClick'");
    target.tvBringforward = Utils.castView(view, R.id.tv_bringforward, "field 'tvBringforward'", TextView.class);
    tvBringforwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already released. A second unbind therefore throws at once
    // instead of touching views that were let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.linBack = null;
    target.linHead = null;
    target.tvMoney = null;
    target.tvState = null;
    target.tvNothing = null;
    target.relBankcard = null;
    target.tvRecharge = null;
    target.tvPutforward = null;
    target.tvBringforward = null;
    target.tvRecord = null;

    // Each listener is removed before its reference is dropped, so a view outliving the activity
    // no longer calls into it.
    linBackView.setOnClickListener(null);
    linBackView = null;
    relBankcardView.setOnClickListener(null);
    relBankcardView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvPutforwardView.setOnClickListener(null);
    tvPutforwardView = null;
    tvBringforwardView.setOnClickListener(null);
    tvBringforwardView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;

    // Cleared last, because every step above still reads the target or the stored views.
    this.target = null;
  }
}
