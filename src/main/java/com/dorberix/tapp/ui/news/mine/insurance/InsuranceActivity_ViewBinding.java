/*
 * Fills InsuranceActivity's view fields from source by id on construction, and routes bt_confirm
 * clicks through a debouncing listener to the activity's onClick. view2131230797 keeps that button
 * so unbind can remove its listener after nulling the fields. unbind nulls target first and throws
 * IllegalStateException if called again.
 */
package com.dorberix.tapp.ui.news.mine.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class InsuranceActivity_ViewBinding<T extends InsuranceActivity> implements Unbinder {
  protected T target;

  private View view2131230797;

  @UiThread
  public InsuranceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edFullName = Utils.findRequiredViewAsType(source, R.id.ed_full_name, "field 'edFullName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.imDropDown = Utils.findRequiredViewAsType(source, R.id.bt_dropdown, "field 'imDropDown'", LinearLayout.class);
    target.edMailbox = Utils.findRequiredViewAsType(source, R.id.ed_mailbox, "field 'edMailbox'", EditText.class);
    target.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // btConfirm is the only view with a click binding. The found view is cast into the field, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick's switch sees bt_confirm's id and starts the
        // submission.
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null marks an earlier unbind, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edFullName = null;
    target.edPhone = null;
    target.imDropDown = null;
    target.edMailbox = null;
    target.edCompany = null;
    target.edAddress = null;
    target.btConfirm = null;
    target.layout = null;
    target.relativelayout = null;

    // Detaching the listener releases the anonymous class that captures target, so the button no
    // longer references the activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
