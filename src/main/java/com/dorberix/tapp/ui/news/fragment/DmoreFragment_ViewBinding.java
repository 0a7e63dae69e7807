/*
 * Binds the fragment's layout views to fields on the target and routes clicks on fifteen of them
 * back to the target. The constructor looks up each id in the source view, checks its class and
 * stores it on the target. For clickable views it also keeps the view in a private field and
 * attaches a listener that calls onViewClicked, or onClick for the insurance frame. unbind
 * reverses all of this: it clears the target's twenty-two fields, detaches the fifteen listeners
 * and drops the target, so it can succeed only once per binding.
 */
package com.dorberix.tapp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.RoundImageView;

/**
 * T is bounded by DmoreFragment, so the same binding accepts any subclass of it. target is
 * protected so a subclass binding can reach it, and it is null once unbind has run.
 */
public class DmoreFragment_ViewBinding<T extends DmoreFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a clicked view only so that unbind can remove its listener
   * later. Views without a listener are never kept here.
   */
  private View ibSettingView;

  private View ivHeadView;

  private View ivNewsView;

  private View tvScanitView;

  private View tvStrokeView;

  private View tvAddressView;

  private View flUpdataView;

  private View flHelpView;

  private View ibMoneyView;

  private View ibInformationfeeView;

  private View ibOilView;

  private View iwWaybillallView;

  private View iwWaitingprocessingView;

  private View iwCompleteView;

  private View flInsuranceView;

  /**
   * Must run on the UI thread after source has been inflated. A missing id, or a view of a
   * different class than the cast expects, throws. The quoted description then names the field and
   * method in the error message.
   */
  @UiThread
  public DmoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable id in the same four steps: find it, cast it into the
    // target field, remember it in the private field, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_setting, "field 'ibSetting' and method 'onViewClicked'");
    target.ibSetting = Utils.castView(view, R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
    ibSettingView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from
    // these bindings is still being posted. It passes the clicked view on, so onViewClicked can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use the combined find-and-cast call. They get no private
    // reference because unbind has no listener to remove from them.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'onViewClicked'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scanit, "field 'tvScanit' and method 'onViewClicked'");
    target.tvScanit = Utils.castView(view, R.id.tv_scanit, "field 'tvScanit'", TextView.class);
    tvScanitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stroke, "field 'tvStroke' and method 'onViewClicked'");
    target.tvStroke = Utils.castView(view, R.id.tv_stroke, "field 'tvStroke'", TextView.class);
    tvStrokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibNew = Utils.findRequiredViewAsType(source, R.id.ib_new, "field 'ibNew'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.fl_updata, "field 'flUpdata' and method 'onViewClicked'");
    target.flUpdata = Utils.castView(view, R.id.fl_updata, "field 'flUpdata'", FrameLayout.class);
    flUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_help, "field 'flHelp' and method 'onViewClicked'");
    target.flHelp = Utils.castView(view, R.id.fl_help, "field 'flHelp'", FrameLayout.class);
    flHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    target.ivYuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'ivYuan'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_money, "field 'ibMoney' and method 'onViewClicked'");
    // ib_money is cast to LinearLayout, so the layout element with that id must be a LinearLayout
    // or binding throws. The same holds for the other LinearLayout casts below.
    target.ibMoney = Utils.castView(view, R.id.ib_money, "field 'ibMoney'", LinearLayout.class);
    ibMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_informationfee, "field 'ib_informationfee' and method 'onViewClicked'");
    target.ib_informationfee = Utils.castView(view, R.id.ib_informationfee, "field 'ib_informationfee'", LinearLayout.class);
    ibInformationfeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_oil, "field 'ibOil' and method 'onViewClicked'");
    target.ibOil = Utils.castView(view, R.id.ib_oil, "field 'ibOil'", LinearLayout.class);
    ibOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iw_waybillall, "field 'iwWaybillall' and method 'onViewClicked'");
    target.iwWaybillall = Utils.castView(view, R.id.iw_waybillall, "field 'iwWaybillall'", LinearLayout.class);
    iwWaybillallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iw_waitingprocessing, "field 'iwWaitingprocessing' and method 'onViewClicked'");
    target.iwWaitingprocessing = Utils.castView(view, R.id.iw_waitingprocessing, "field 'iwWaitingprocessing'", LinearLayout.class);
    iwWaitingprocessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iw_complete, "field 'iwComplete' and method 'onViewClicked'");
    target.iwComplete = Utils.castView(view, R.id.iw_complete, "field 'iwComplete'", LinearLayout.class);
    iwCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waybillNub = Utils.findRequiredViewAsType(source, R.id.waybill_nub, "field 'waybillNub'", TextView.class);
    // This is the only click binding that goes to onClick. onClick takes no argument, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.fl_Insurance, "field 'flInsurance' and method 'onClick'");
    target.flInsurance = Utils.castView(view, R.id.fl_Insurance, "field 'flInsurance'", FrameLayout.class);
    flInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.fl_title_layout, "field 'titleLayout'", FrameLayout.class);
  }

  /**
   * A second call throws, because the last step of the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields releases the fragment's hold on the view tree, so the views can be
    // collected while the fragment object lives on.
    target.ibSetting = null;
    target.ivHead = null;
    target.tvPhoneNumber = null;
    target.ivNews = null;
    target.tvScanit = null;
    target.tvStroke = null;
    target.tvAddress = null;
    target.ibNew = null;
    target.flUpdata = null;
    target.flHelp = null;
    target.tvQuit = null;
    target.ivYuan = null;
    target.tvNew = null;
    target.ibMoney = null;
    target.ib_informationfee = null;
    target.ibOil = null;
    target.iwWaybillall = null;
    target.iwWaitingprocessing = null;
    target.iwComplete = null;
    target.waybillNub = null;
    target.flInsurance = null;
    target.titleLayout = null;

    // Each anonymous listener captures target. Removing the listeners breaks that reference from
    // the views back to the fragment.
    ibSettingView.setOnClickListener(null);
    ibSettingView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
    tvScanitView.setOnClickListener(null);
    tvScanitView = null;
    tvStrokeView.setOnClickListener(null);
    tvStrokeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    flUpdataView.setOnClickListener(null);
    flUpdataView = null;
    flHelpView.setOnClickListener(null);
    flHelpView = null;
    ibMoneyView.setOnClickListener(null);
    ibMoneyView = null;
    ibInformationfeeView.setOnClickListener(null);
    ibInformationfeeView = null;
    ibOilView.setOnClickListener(null);
    ibOilView = null;
    iwWaybillallView.setOnClickListener(null);
    iwWaybillallView = null;
    iwWaitingprocessingView.setOnClickListener(null);
    iwWaitingprocessingView = null;
    iwCompleteView.setOnClickListener(null);
    iwCompleteView = null;
    flInsuranceView.setOnClickListener(null);
    flInsuranceView = null;

    // This runs last, so the null check at the top rejects any later call to unbind.
    this.target = null;
  }
}
