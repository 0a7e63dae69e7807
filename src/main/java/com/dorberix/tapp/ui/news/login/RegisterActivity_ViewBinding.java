/*
 * Binds the registration activity's views. The constructor finds each view by id under source and
 * assigns it to the target's field. Three of them, for register, get-code and contact, are hooked
 * to the target's handlers through debouncing click listeners. Those three views are kept in
 * private fields so that unbind can clear the target's fields, detach the listeners and then drop
 * the target; after that, a second unbind throws.
 */
package com.dorberix.tapp.ui.news.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Cleared last in unbind; a null value means the bindings are gone.
     */
    protected T target;
    private View registerBtView;
    private View getCodeBtView;
    private View contactServiceView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from source or the view is not of the
        // stated type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'phoneEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'codeEdit'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'pwdEdit'", EditText.class);
        // Found once as a View, cast for the field and reused for the listener, so the field and
        // the listener refer to the same widget.
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'registerBt' and method 'onRegister'");
        target.registerBt = Utils.castView(view, R.id.bt_register, "field 'registerBt'", Button.class);
        registerBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_register_get_code, "field 'getCodeBt' and method 'onGetSMSCode'");
        target.getCodeBt = Utils.castView(view, R.id.bt_register_get_code, "field 'getCodeBt'", Button.class);
        getCodeBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetSMSCode();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "field 'contactService' and method 'onContactService'");
        target.contactService = Utils.castView(view, R.id.tv_contact_customer_service, "field 'contactService'", TextView.class);
        contactServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactService();
            }
        });

        // These two link views get no listener here; their clicks come from spans set up in the
        // activity.
        target.protocalTv = Utils.findRequiredViewAsType(source, R.id.tv_register_protocol, "field 'protocalTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_to_info, "field 'infoTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the final step nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.toolbarTitle = null;
        target.phoneEdit = null;
        target.codeEdit = null;
        target.pwdEdit = null;
        target.registerBt = null;
        target.getCodeBt = null;
        target.contactService = null;
        target.protocalTv = null;
        target.infoTv = null;

        // Listeners are removed after the fields are cleared. Each listener holds the target, so
        // leaving them set would keep the activity reachable from its views.
        registerBtView.setOnClickListener(null);
        registerBtView = null;
        getCodeBtView.setOnClickListener(null);
        getCodeBtView = null;
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;

        this.target = null;
    }
}
