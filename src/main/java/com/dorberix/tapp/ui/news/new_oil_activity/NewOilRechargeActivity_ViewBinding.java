/*
 * Ties NewOilRechargeActivity's fields to the views under the given root and routes taps on five
 * views to the activity's single onViewClicked(View), passing the tapped view so one handler
 * serves them all. The constructor expects the layout to be in place under source, since every
 * lookup is required and throws if its id is absent. unbind undoes both halves, the field
 * references and the listeners, and works just once per binding.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.yanzhenjie.sofia.StatusView;

import com.dorberix.tapp.R;

/**
 * Binds NewOilRechargeActivity's views and routes its clicks.
 */
public class NewOilRechargeActivity_ViewBinding<T extends NewOilRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * One field per tapped view, kept so unbind can remove its listener; four of these views are
   * also stored on the target, while iv_back is not.
   */
  private View checkWeixinView;
  private View checkAlipayView;
  private View checkQianbaoView;
  private View btnOkView;
  private View viewIvBack;

  @UiThread
  public NewOilRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no click handling use the one-step typed lookup, which throws if the id is
    // missing or the class differs.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVipZhuanfa = Utils.findRequiredViewAsType(source, R.id.tv_vip_zhuanfa, "field 'tvVipZhuanfa'", TextView.class);
    target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_Recharge, "field 'etRecharge'", EditText.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.tvOilAccountName = Utils.findRequiredViewAsType(source, R.id.tv_oil_account_name, "field 'tvOilAccountName'", TextView.class);
    target.oilAccountCount = Utils.findRequiredViewAsType(source, R.id.oil_account_count, "field 'oilAccountCount'", TextView.class);
    // Looked up as a plain View so one reference is both cast into the field and given a listener;
    // for a check box the checked state has already toggled when onViewClicked runs.
    view = Utils.findRequiredView(source, R.id.check_weixin, "field 'checkWeixin' and method 'onViewClicked'");
    target.checkWeixin = Utils.castView(view, R.id.check_weixin, "field 'checkWeixin'", CheckBox.class);
    checkWeixinView = view;
    // Taps on debounced views that arrive before the main thread runs again are dropped, so a
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the activity's one handler can tell the five views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_alipay, "field 'checkAlipay' and method 'onViewClicked'");
    target.checkAlipay = Utils.castView(view, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
    checkAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_qianbao, "field 'checkQianbao' and method 'onViewClicked'");
    target.checkQianbao = Utils.castView(view, R.id.check_qianbao, "field 'checkQianbao'", CheckBox.class);
    checkQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares the same handler as the three check boxes.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_qianbao = Utils.findRequiredViewAsType(source, R.id.iv_qianbao, "field 'iv_qianbao'", ImageView.class);
    target.rl_qianbaozhifu = Utils.findRequiredViewAsType(source, R.id.rl_qianbaozhifu, "field 'rl_qianbaozhifu'", RelativeLayout.class);
    target.tv_day_oil = Utils.findRequiredViewAsType(source, R.id.tv_day_oil, "field 'tv_day_oil'", TextView.class);
    // Only a click handler is bound here; the description names no field, and the target gets no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set on the target, fourteen in all, so the activity no
    // longer points at these views.
    target.statusView = null;
    target.toolbar = null;
    target.tvVipZhuanfa = null;
    target.etRecharge = null;
    target.tvOilPrice = null;
    target.tvOilAccountName = null;
    target.oilAccountCount = null;
    target.checkWeixin = null;
    target.checkAlipay = null;
    target.checkQianbao = null;
    target.btnOk = null;
    target.iv_qianbao = null;
    target.rl_qianbaozhifu = null;
    target.tv_day_oil = null;

    // Each listener captures target; removing them and nulling these fields cuts the links from
    // the views back to the activity.
    checkWeixinView.setOnClickListener(null);
    checkWeixinView = null;
    checkAlipayView.setOnClickListener(null);
    checkAlipayView = null;
    checkQianbaoView.setOnClickListener(null);
    checkQianbaoView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // Nulled last, so the check at the top rejects any later unbind.
    this.target = null;
  }
}
