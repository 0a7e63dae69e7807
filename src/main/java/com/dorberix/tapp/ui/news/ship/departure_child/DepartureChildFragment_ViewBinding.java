/*
 * Fills a DepartureChildFragment's view fields from the given view tree and sends eleven views'
 * clicks to its onViewClicked(View). Nine views are field-only bindings. Six are both stored in
 * fields and given a listener. Five rows and the OK button get a listener but no field. Every
 * click passes the tapped view, so the fragment branches on its id. Every lookup is required, so a
 * missing id or wrong class throws here. unbind runs once: it nulls the fields, removes all eleven
 * listeners and drops the target.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds DepartureChildFragment's views and routes its clicks.
 */
public class DepartureChildFragment_ViewBinding<T extends DepartureChildFragment> implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, which uses this to reject a
   * second call.
   */
  protected T target;

  /**
   * The fields below hold the views that got a listener. Six also have a field on the fragment;
   * the last five, from viewBtnOk on, exist only here. unbind needs them all to remove the
   * listeners.
   */
  private View tvCarFreightView;
  private View contactManView;
  private View tvUnitView;
  private View tvTypeInputVolumeView;
  private View tvTypeInputWeightView;
  private View tvUnit1View;
  private View viewBtnOk;
  private View viewLlCarType;
  private View viewLlPosition;
  private View viewLlDistination;
  private View viewLlDepartureType;

  @UiThread
  public DepartureChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The next seven views only fill fields; none of them gets a listener.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvTypeGoogs = Utils.findRequiredViewAsType(source, R.id.tv_type_googs, "field 'tvTypeGoogs'", TextView.class);
    target.tvTypeDeparture = Utils.findRequiredViewAsType(source, R.id.tv_type_departure, "field 'tvTypeDeparture'", TextView.class);
    target.checkCommon = Utils.findRequiredViewAsType(source, R.id.check_common, "field 'checkCommon'", CheckBox.class);
    target.ckInvisible = Utils.findRequiredViewAsType(source, R.id.ck_invisible, "field 'ckInvisible'", CheckBox.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    // The id mixes case, with a capital F in tv_car_Freight, and must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.tv_car_Freight, "field 'tvCarFreight' and method 'onViewClicked'");
    target.tvCarFreight = Utils.castView(view, R.id.tv_car_Freight, "field 'tvCarFreight'", TextView.class);
    tvCarFreightView = view;
    // Debounced, so rapid repeated taps reach onViewClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_man, "field 'contactMan' and method 'onViewClicked'");
    target.contactMan = Utils.castView(view, R.id.contact_man, "field 'contactMan'", TextView.class);
    contactManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a TextView despite its name, so the layout must hold a TextView, or a subclass,
    // at this id or the cast check throws.
    target.ivRightArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow1, "field 'ivRightArrow1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_input_volume, "field 'tvTypeInputVolume' and method 'onViewClicked'");
    target.tvTypeInputVolume = Utils.castView(view, R.id.tv_type_input_volume, "field 'tvTypeInputVolume'", TextView.class);
    tvTypeInputVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_input_weight, "field 'tvTypeInputWeight' and method 'onViewClicked'");
    target.tvTypeInputWeight = Utils.castView(view, R.id.tv_type_input_weight, "field 'tvTypeInputWeight'", TextView.class);
    tvTypeInputWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit1, "field 'tvUnit1' and method 'onViewClicked'");
    target.tvUnit1 = Utils.castView(view, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    tvUnit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither of these two gets a listener, so unbind only nulls them.
    target.ll_mileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'll_mileage'", LinearLayout.class);
    target.tv_mileage_distance = Utils.findRequiredViewAsType(source, R.id.tv_mileage_distance, "field 'tv_mileage_distance'", TextView.class);
    // Bound for its click only. The fragment has no field for this button, so the listener
    // reference kept here is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car-type, position, destination and departure-type rows are click-only in the same way.
    // Each routes to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onViewClicked'");
    viewLlCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onViewClicked'");
    viewLlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distination, "method 'onViewClicked'");
    viewLlDistination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_departure_type, "method 'onViewClicked'");
    viewLlDepartureType = view;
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
    // A null target means unbind already ran. A second call throws instead of reaching views that
    // were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All sixteen fields set in the constructor are cleared, both the listener-bearing ones and
    // the field-only ones. A field added above must be added here too.
    target.tvPosition = null;
    target.tvDestination = null;
    target.tvTypeGoogs = null;
    target.tvTypeDeparture = null;
    target.checkCommon = null;
    target.ckInvisible = null;
    target.etInputMoney = null;
    target.tvCarFreight = null;
    target.contactMan = null;
    target.ivRightArrow1 = null;
    target.tvUnit = null;
    target.tvTypeInputVolume = null;
    target.tvTypeInputWeight = null;
    target.tvUnit1 = null;
    target.ll_mileage = null;
    target.tv_mileage_distance = null;

    // Each of the eleven listeners is removed before its reference is dropped. This covers the
    // five click-only views, which the fragment itself cannot reach.
    tvCarFreightView.setOnClickListener(null);
    tvCarFreightView = null;
    contactManView.setOnClickListener(null);
    contactManView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvTypeInputVolumeView.setOnClickListener(null);
    tvTypeInputVolumeView = null;
    tvTypeInputWeightView.setOnClickListener(null);
    tvTypeInputWeightView = null;
    tvUnit1View.setOnClickListener(null);
    tvUnit1View = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewLlCarType.setOnClickListener(null);
    viewLlCarType = null;
    viewLlPosition.setOnClickListener(null);
    viewLlPosition = null;
    viewLlDistination.setOnClickListener(null);
    viewLlDistination = null;
    viewLlDepartureType.setOnClickListener(null);
    viewLlDepartureType = null;

    // Cleared last, because the steps above still read the target and the stored views.
    this.target = null;
  }
}
