/*
 * Wires BankBindingPersonActivity's view fields and clicks. The constructor looks up each required
 * view in the given source, casts it to its field's type and assigns it. The four clickable views
 * each get a debouncing listener that forwards to the activity's onClick. Those four views are
 * also kept in fields here so that unbind can detach their listeners. unbind nulls the activity's
 * fields and this object's references, and it can be called only once.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class BankBindingPersonActivity_ViewBinding<T extends BankBindingPersonActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is what makes a second unbind throw.
   */
  protected T target;

  /**
   * This field and the next three hold the views that are given click listeners; they are kept
   * only so unbind can clear those listeners.
   */
  private View view2131231024;

  private View view2131230794;

  private View view2131231378;

  private View view2131231382;

  @UiThread
  public BankBindingPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the view is missing or
    // of another type, so a layout mismatch surfaces at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    View view;
    // findRequiredView plus castView is used because the same view is needed both for the field
    // and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_bank_hint, "field 'ivBankHint' and method 'onClick'");
    target.ivBankHint = Utils.castView(view, R.id.iv_bank_hint, "field 'ivBankHint'", ImageView.class);
    view2131231024 = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another; the view
    // passed through lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankIdnumber = Utils.findRequiredViewAsType(source, R.id.et_bank_idnumber, "field 'etBankIdnumber'", EditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_sms_code, "field 'etBankCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bank_get_code, "field 'btBankGetCode' and method 'onClick'");
    target.btBankGetCode = Utils.castView(view, R.id.bt_bank_get_code, "field 'btBankGetCode'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_binding, "field 'tvBankBinding' and method 'onClick'");
    target.tvBankBinding = Utils.castView(view, R.id.tv_bank_binding, "field 'tvBankBinding'", TextView.class);
    view2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_service_protocol, "field 'tvBankServiceProtocol' and method 'onClick'");
    target.tvBankServiceProtocol = Utils.castView(view, R.id.tv_bank_service_protocol, "field 'tvBankServiceProtocol'", TextView.class);
    view2131231382 = view;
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
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.etBankNumber = null;
    target.ivBankHint = null;
    target.etBankName = null;
    target.etBankIdnumber = null;
    target.etBankPhone = null;
    target.etBankCode = null;
    target.btBankGetCode = null;
    target.tvBankBinding = null;
    target.tvBankServiceProtocol = null;

    // Listeners are removed from the kept views so those views no longer reference the activity
    // after unbinding.
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;

    // Cleared last; this is the value the guard above checks.
    this.target = null;
  }
}
