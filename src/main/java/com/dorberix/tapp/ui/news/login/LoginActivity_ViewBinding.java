/*
 * Wires a login screen's views to an activity. The constructor looks up each view by id under the
 * given root and stores it in a field of the target. For seven of those views it also installs a
 * click listener that calls a method on the target. The clickable views are kept here as well, so
 * unbind can detach their listeners after clearing the target's fields. The constructor runs on
 * the UI thread before the fields are used, and unbind may succeed only once, since it clears the
 * target reference it checks.
 */
package com.dorberix.tapp.ui.news.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * 登录界面
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;
    /**
     * Views that carry a listener, one per click handler below, retained only so unbind can remove
     * those listeners.
     */
    private View loginBtnView;
    private View registerTextView;
    private View callView;
    private View loginTypeView;
    private View clearTextView;
    private View getCodeView;
    private View forgetView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source, so a layout missing any of
        // these views fails here rather than later through a null field.
        target.userText = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'userText'", EditText.class);
        target.pwdText = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'pwdText'", EditText.class);
        // The view is looked up once as a plain View, then cast for the field, and the same object
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'loginBtn' and method 'login'");
        target.loginBtn = Utils.castView(view, R.id.bt_login, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        // The debouncing listener drops a further click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls login once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'registerText' and method 'onRegister'");
        target.registerText = Utils.castView(view, R.id.tv_login_register, "field 'registerText'", TextView.class);
        registerTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });

        target.versionText = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "field 'call' and method 'onCall'");
        target.call = Utils.castView(view, R.id.tv_contact_customer_service, "field 'call'", TextView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCall();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'loginType' and method 'onLoginType'");
        target.loginType = Utils.castView(view, R.id.tv_login_type, "field 'loginType'", TextView.class);
        loginTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginType();
            }
        });

        // Bound as a plain View with no cast, so any widget type at this id is accepted.
        target.dividelLine = Utils.findRequiredView(source, R.id.view_line, "field 'dividelLine'");

        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'clearText' and method 'onClearText'");
        target.clearText = Utils.castView(view, R.id.iv_clear_text, "field 'clearText'", ImageView.class);
        clearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearText();
            }
        });

        // This view is cast to Button, and its click goes to the target's generic onClick method
        // rather than a handler named after the field.
        view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'tvLoginGetcode' and method 'onClick'");
        target.tvLoginGetcode = Utils.castView(view, R.id.tv_login_getcode, "field 'tvLoginGetcode'", Button.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'toForget'");
        target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toForget();
            }
        });

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the last step below nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to its views; anything reading them
        // afterwards sees null.
        target.userText = null;
        target.pwdText = null;
        target.loginBtn = null;
        target.registerText = null;
        target.versionText = null;
        target.call = null;
        target.loginType = null;
        target.dividelLine = null;
        target.clearText = null;
        target.tvLoginGetcode = null;
        target.tvLoginForget = null;
        target.llRoot = null;

        // Removing each listener cuts the link from the view back to the target, which the
        // anonymous listener holds.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        registerTextView.setOnClickListener(null);
        registerTextView = null;
        callView.setOnClickListener(null);
        callView = null;
        loginTypeView.setOnClickListener(null);
        loginTypeView = null;
        clearTextView.setOnClickListener(null);
        clearTextView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;

        // Marks the binding as cleared for the check at the top of this method.
        this.target = null;
    }
}
