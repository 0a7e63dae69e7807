/*
 * Wires the views of a DmoneyFragment's layout into that fragment's fields by resource id, and
 * later releases them. The constructor looks up 29 views under `source`. It stores each one in a
 * field of `target`. Eight of those views also get a click listener that calls `target.onClick`.
 * `unbind()` reverses all of this: it nulls the target's view fields, removes the eight listeners,
 * and clears `target`, so the binding can be released only once.
 */
package com.dorberix.tapp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * The type parameter lets a subclass of DmoneyFragment reuse this binding, with `target` keeping
 * the subclass type.
 */
public class DmoneyFragment_ViewBinding<T extends DmoneyFragment> implements Unbinder {
  /**
   * Stays non-null from construction until `unbind()` runs; null afterwards is what makes a second
   * `unbind()` fail.
   */
  protected T target;

  /**
   * These eight fields keep the clickable views themselves, so `unbind()` can still remove their
   * listeners after the target's matching fields have been set to null.
   */
  private View addDViewRef;
  private View todayRegisterViewRef;
  private View driveRankingViewRef;
  private View moreRegisteredViewRef;
  private View tvExplainViewRef;
  private View addDriverViewRef;
  private View fortuneViewRef;
  private View frameMassageViewRef;

  /**
   * Must be created on the UI thread. Each required lookup throws IllegalStateException, quoting
   * its description string, if the id is missing from `source` or the view has the wrong type.
   */
  @UiThread
  public DmoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast into the target
    // field, and its listener setup.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looking up and casting in two steps keeps the plain View on hand, so it can be saved in
    // `addDViewRef` and given the click listener as well as filling `target.addD`.
    view = Utils.findRequiredView(source, R.id.add_d, "field 'addD' and method 'onClick'");
    target.addD = Utils.castView(view, R.id.add_d, "field 'addD'", ImageButton.class);
    addDViewRef = view;
    // ButterKnife's debouncing listener ignores a click that arrives before it re-enables itself
    // on the main thread, so a fast double tap reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same `target.onClick`, so that method has to tell the views
        // apart by the View passed in.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.registerCount = Utils.findRequiredViewAsType(source, R.id.register_count, "field 'registerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today_register, "field 'todayRegister' and method 'onClick'");
    target.todayRegister = Utils.castView(view, R.id.today_register, "field 'todayRegister'", TextView.class);
    todayRegisterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShouyi = Utils.findRequiredViewAsType(source, R.id.ll_shouyi, "field 'llShouyi'", RelativeLayout.class);
    target.monthCount = Utils.findRequiredViewAsType(source, R.id.month_count, "field 'monthCount'", TextView.class);
    target.allCout = Utils.findRequiredViewAsType(source, R.id.all_cout, "field 'allCout'", TextView.class);
    target.balanceCout = Utils.findRequiredViewAsType(source, R.id.balance_cout, "field 'balanceCout'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.oneMoney = Utils.findRequiredViewAsType(source, R.id.one_money, "field 'oneMoney'", TextView.class);
    target.oneName = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'oneName'", TextView.class);
    target.twoMoney = Utils.findRequiredViewAsType(source, R.id.two_money, "field 'twoMoney'", TextView.class);
    target.twoName = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'twoName'", TextView.class);
    target.threeMoney = Utils.findRequiredViewAsType(source, R.id.three_money, "field 'threeMoney'", TextView.class);
    target.threeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drive_ranking, "field 'driveRanking' and method 'onClick'");
    target.driveRanking = Utils.castView(view, R.id.drive_ranking, "field 'driveRanking'", RelativeLayout.class);
    driveRankingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_registered, "field 'moreRegistered' and method 'onClick'");
    target.moreRegistered = Utils.castView(view, R.id.more_registered, "field 'moreRegistered'", RelativeLayout.class);
    moreRegisteredViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.directCount = Utils.findRequiredViewAsType(source, R.id.direct_count, "field 'directCount'", TextView.class);
    target.allDirectCount = Utils.findRequiredViewAsType(source, R.id.all_direct_count, "field 'allDirectCount'", TextView.class);
    target.indirectCount = Utils.findRequiredViewAsType(source, R.id.indirect_count, "field 'indirectCount'", TextView.class);
    target.allIndirectCount = Utils.findRequiredViewAsType(source, R.id.all_indirect_count, "field 'allIndirectCount'", TextView.class);
    target.llScContent = Utils.findRequiredViewAsType(source, R.id.ll_sc_content, "field 'llScContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Explain, "field 'tvExplain' and method 'onClick'");
    target.tvExplain = Utils.castView(view, R.id.tv_Explain, "field 'tvExplain'", TextView.class);
    tvExplainViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'imageButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.add_driver, "field 'addDriver' and method 'onClick'");
    target.addDriver = Utils.castView(view, R.id.add_driver, "field 'addDriver'", TextView.class);
    addDriverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fortune, "field 'fortune' and method 'onClick'");
    target.fortune = Utils.castView(view, R.id.fortune, "field 'fortune'", TextView.class);
    fortuneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.designRed = Utils.findRequiredViewAsType(source, R.id.design_red, "field 'designRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frame_massage, "field 'frameMassage' and method 'onClick'");
    target.frameMassage = Utils.castView(view, R.id.frame_massage, "field 'frameMassage'", FrameLayout.class);
    frameMassageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call the super method, or the fields and listeners set here
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: `target` is null only after a completed `unbind()`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null drops the fragment's references to these views; any later
    // use of them in the fragment sees null.
    target.toolbarTitle = null;
    target.addD = null;
    target.toolbar = null;
    target.registerCount = null;
    target.todayRegister = null;
    target.llShouyi = null;
    target.monthCount = null;
    target.allCout = null;
    target.balanceCout = null;
    target.linear = null;
    target.oneMoney = null;
    target.oneName = null;
    target.twoMoney = null;
    target.twoName = null;
    target.threeMoney = null;
    target.threeName = null;
    target.driveRanking = null;
    target.moreRegistered = null;
    target.directCount = null;
    target.allDirectCount = null;
    target.indirectCount = null;
    target.allIndirectCount = null;
    target.llScContent = null;
    target.tvExplain = null;
    target.imageButton = null;
    target.addDriver = null;
    target.fortune = null;
    target.designRed = null;
    target.frameMassage = null;

    // Each anonymous listener holds `target`, so clearing it on the saved view breaks the link
    // from the view back to the fragment; the saved reference is then dropped too.
    addDViewRef.setOnClickListener(null);
    addDViewRef = null;
    todayRegisterViewRef.setOnClickListener(null);
    todayRegisterViewRef = null;
    driveRankingViewRef.setOnClickListener(null);
    driveRankingViewRef = null;
    moreRegisteredViewRef.setOnClickListener(null);
    moreRegisteredViewRef = null;
    tvExplainViewRef.setOnClickListener(null);
    tvExplainViewRef = null;
    addDriverViewRef.setOnClickListener(null);
    addDriverViewRef = null;
    fortuneViewRef.setOnClickListener(null);
    fortuneViewRef = null;
    frameMassageViewRef.setOnClickListener(null);
    frameMassageViewRef = null;

    // Done last, so the null check at the top catches any later call.
    this.target = null;
  }
}
