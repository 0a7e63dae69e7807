/*
 * Binds RemindActivity's views for ButterKnife. The constructor looks up each annotated id in
 * source, casts it to the field's type and stores it on the target. It also wires the four
 * clickable views to target.onViewClicked, and keeps those views here so unbind can detach their
 * listeners. unbind clears every bound field and then the target reference, so a second call
 * fails.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class RemindActivity_ViewBinding<T extends RemindActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared check.
   */
  protected T target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  private View tvNoticeClickView;

  private View tvVoiceClickView;

  private View tvShockClickView;

  private View flSelectvoiceClickView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type; the
   * quoted text names the field and method in that error.
   */
  @UiThread
  public RemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeClickView = view;
    // A debouncing listener drops taps that follow the first in quick succession, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scNotice = Utils.findRequiredViewAsType(source, R.id.sc_notice, "field 'scNotice'", SwitchCompat.class);
    target.flPassworld = Utils.findRequiredViewAsType(source, R.id.fl_passworld, "field 'flPassworld'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    tvVoiceClickView = view;
    // Same routing as the notice label; onViewClicked tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scVoice = Utils.findRequiredViewAsType(source, R.id.sc_voice, "field 'scVoice'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_shock, "field 'tvShock' and method 'onViewClicked'");
    target.tvShock = Utils.castView(view, R.id.tv_shock, "field 'tvShock'", TextView.class);
    tvShockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scShock = Utils.findRequiredViewAsType(source, R.id.sc_shock, "field 'scShock'", SwitchCompat.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.tvSelectvoice = Utils.findRequiredViewAsType(source, R.id.tv_selectvoice, "field 'tvSelectvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_selectvoice, "field 'flSelectvoice' and method 'onViewClicked'");
    target.flSelectvoice = Utils.castView(view, R.id.fl_selectvoice, "field 'flSelectvoice'", FrameLayout.class);
    flSelectvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  /**
   * Runs at most once. It nulls the target's view fields, then removes the four click listeners,
   * which would otherwise still point at the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvRemind = null;
    target.tvNotice = null;
    target.scNotice = null;
    target.flPassworld = null;
    target.tvVoice = null;
    target.scVoice = null;
    target.tvShock = null;
    target.scShock = null;
    target.llNotice = null;
    target.tvSelectvoice = null;
    target.flSelectvoice = null;
    target.mainContent = null;

    tvNoticeClickView.setOnClickListener(null);
    tvNoticeClickView = null;
    tvVoiceClickView.setOnClickListener(null);
    tvVoiceClickView = null;
    tvShockClickView.setOnClickListener(null);
    tvShockClickView = null;
    flSelectvoiceClickView.setOnClickListener(null);
    flSelectvoiceClickView = null;

    this.target = null;
  }
}
