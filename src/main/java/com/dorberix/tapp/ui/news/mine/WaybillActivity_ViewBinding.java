/*
 * Binds the waybill screen's views to WaybillActivity's fields by id when constructed. It also
 * wires the waybill_agreement and waybill_bt views to the activity's onViewClicked through
 * debouncing listeners. Those two views are kept in view2131231660 and view2131231661 so unbind
 * can detach their listeners. unbind clears target first, then nulls every bound field and both
 * held views, and a second call throws IllegalStateException.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.RoundImageView;

public class WaybillActivity_ViewBinding<T extends WaybillActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The waybill_agreement view, held only so unbind can remove its click listener.
   */
  private View view2131231660;

  /**
   * The waybill_bt view, held for the same reason as view2131231660.
   */
  private View view2131231661;

  /**
   * Must run on the UI thread with source as the inflated view tree. Each required lookup throws
   * if the id is missing or the view is not of the expected type, and the quoted field name
   * appears in the error message.
   */
  @UiThread
  public WaybillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.waybillToptext = Utils.findRequiredViewAsType(source, R.id.waybill_toptext, "field 'waybillToptext'", TextView.class);
    target.routeLt = Utils.findRequiredViewAsType(source, R.id.route_lt, "field 'routeLt'", LinearLayout.class);
    target.waybillRoute = Utils.findRequiredViewAsType(source, R.id.waybill_route, "field 'waybillRoute'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
    target.carTypeLong = Utils.findRequiredViewAsType(source, R.id.car_type_long, "field 'carTypeLong'", TextView.class);
    target.informationfeeLt = Utils.findRequiredViewAsType(source, R.id.informationfee_lt, "field 'informationfeeLt'", LinearLayout.class);
    target.informationFee = Utils.findRequiredViewAsType(source, R.id.information_fee, "field 'informationFee'", TextView.class);
    target.waybillNub = Utils.findRequiredViewAsType(source, R.id.waybill_nub, "field 'waybillNub'", TextView.class);
    target.waybillTime = Utils.findRequiredViewAsType(source, R.id.waybill_time, "field 'waybillTime'", TextView.class);
    target.personnelLt = Utils.findRequiredViewAsType(source, R.id.personnel_lt, "field 'personnelLt'", LinearLayout.class);
    target.man_title = Utils.findRequiredViewAsType(source, R.id.man_title, "field 'man_title'", TextView.class);
    target.waybillhead = Utils.findRequiredViewAsType(source, R.id.waybill_head, "field 'waybillhead'", RoundImageView.class);
    target.manName = Utils.findRequiredViewAsType(source, R.id.man_name, "field 'manName'", TextView.class);
    target.manPhone = Utils.findRequiredViewAsType(source, R.id.man_phone, "field 'manPhone'", TextView.class);
    // callPhone is bound as a plain View with no cast, and gets no click listener here.
    target.callPhone = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone'");
    target.manIdcard = Utils.findRequiredViewAsType(source, R.id.man_idcard, "field 'manIdcard'", TextView.class);
    target.carId = Utils.findRequiredViewAsType(source, R.id.car_id, "field 'carId'", TextView.class);
    target.manTypelong = Utils.findRequiredViewAsType(source, R.id.man_type_long, "field 'manTypelong'", TextView.class);
    target.manTypelt = Utils.findRequiredViewAsType(source, R.id.man_type_lt, "field 'manTypelt'", LinearLayout.class);
    // A single lookup serves both the field and the click binding. The view is cast into the field
    // and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.waybill_agreement, "field 'waybillAgreement' and method 'onViewClicked'");
    target.waybillAgreement = Utils.castView(view, R.id.waybill_agreement, "field 'waybillAgreement'", LinearLayout.class);
    view2131231660 = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same onViewClicked, which must tell them apart by the passed
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.waybillMap = Utils.findRequiredViewAsType(source, R.id.waybill_map, "field 'waybillMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.waybill_bt, "field 'waybillBt' and method 'onViewClicked'");
    target.waybillBt = Utils.castView(view, R.id.waybill_bt, "field 'waybillBt'", Button.class);
    view2131231661 = view;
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
    // A local copy is taken so this.target can be nulled first, marking the binding finished
    // before any field is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolBar = null;
    target.waybillToptext = null;
    target.routeLt = null;
    target.waybillRoute = null;
    target.goodsType = null;
    target.goodsWeight = null;
    target.carTypeLong = null;
    target.informationfeeLt = null;
    target.informationFee = null;
    target.waybillNub = null;
    target.waybillTime = null;
    target.personnelLt = null;
    target.man_title = null;
    target.waybillhead = null;
    target.manName = null;
    target.manPhone = null;
    target.callPhone = null;
    target.manIdcard = null;
    target.carId = null;
    target.manTypelong = null;
    target.manTypelt = null;
    target.waybillAgreement = null;
    target.waybillMap = null;
    target.waybillBt = null;

    // Removing the listeners drops the anonymous listener objects that capture target, so the
    // views stop referencing the activity.
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231661.setOnClickListener(null);
    view2131231661 = null;
  }
}
