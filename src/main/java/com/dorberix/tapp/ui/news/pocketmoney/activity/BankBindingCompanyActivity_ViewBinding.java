/*
 * Binds BankBindingCompanyActivity's ten annotated views from a layout root and connects two of
 * them to the activity's single onClick(View), which switches on the clicked view's id. The
 * bank-name field and the bind text each get a debouncing listener that passes the clicked view.
 * The other eight fields are bound without listeners. unbind reverses all of this and throws
 * IllegalStateException if the target was already cleared.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class BankBindingCompanyActivity_ViewBinding<T extends BankBindingCompanyActivity> implements Unbinder {
  protected T target;

  /**
   * Bank-name field, kept so unbind can detach its listener.
   */
  private View view2131230914;

  /**
   * Bind text, kept for the same reason.
   */
  private View view2131231378;

  @UiThread
  public BankBindingCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    // This EditText is both a bound field and a click target; the activity opens the bank search
    // when it is clicked.
    view = Utils.findRequiredView(source, R.id.et_bank_idnumber, "field 'etBankIdnumber' and method 'onClick'");
    target.etBankIdnumber = Utils.castView(view, R.id.et_bank_idnumber, "field 'etBankIdnumber'", EditText.class);
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can tell the two sources apart by id.
        target.onClick(p0);
      }
    });
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    target.etBankLicenseCode = Utils.findRequiredViewAsType(source, R.id.et_bank_license_code, "field 'etBankLicenseCode'", EditText.class);
    target.tvBankHintCompany = Utils.findRequiredViewAsType(source, R.id.tv_bank_hint_company, "field 'tvBankHintCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_binding, "field 'tvBankBinding' and method 'onClick'");
    target.tvBankBinding = Utils.castView(view, R.id.tv_bank_binding, "field 'tvBankBinding'", TextView.class);
    view2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The protocol text gets no listener; only its field is set.
    target.tvBankServiceProtocol = Utils.findRequiredViewAsType(source, R.id.tv_bank_service_protocol, "field 'tvBankServiceProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind fail at once instead of clearing an already cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.etBankNumber = null;
    target.etBankName = null;
    target.etBankIdnumber = null;
    target.etBankPhone = null;
    target.etBankLicenseCode = null;
    target.tvBankHintCompany = null;
    target.tvBankBinding = null;
    target.tvBankServiceProtocol = null;

    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;

    this.target = null;
  }
}
