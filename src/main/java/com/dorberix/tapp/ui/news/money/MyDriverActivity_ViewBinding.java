/*
 * Binds a MyDriverActivity's views from an inflated view tree and routes clicks to it, then undoes
 * that on unbind. The constructor looks up two radio buttons, a radio group, a content frame and a
 * back container and stores each in the target's fields. Clicks on rb0, rb1 and lin_back all go to
 * the same target.onViewClicked, so that method tells them apart by the view it receives. The
 * three clicked views are kept in this object so unbind can detach their listeners, and unbind
 * works once only.
 */
package com.dorberix.tapp.ui.news.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class MyDriverActivity_ViewBinding<T extends MyDriverActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view; the target's own field is
     * nulled separately.
     */
    private View rb0Click;
    private View rb1Click;
    private View linBackClick;

    @UiThread
    public MyDriverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Butter Knife fails with this description if source has no view with this id, so a layout
        // without rb0 fails at bind time rather than on first use.
        View rb0View = Utils.findRequiredView(source, R.id.rb0, "field 'rb0' and method 'onViewClicked'");
        target.rb0 = Utils.castView(rb0View, R.id.rb0, "field 'rb0'", RadioButton.class);
        rb0Click = rb0View;
        // A debouncing listener, so a burst of rapid taps results in one onViewClicked call
        // instead of several.
        rb0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rb1View = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
        target.rb1 = Utils.castView(rb1View, R.id.rb1, "field 'rb1'", RadioButton.class);
        rb1Click = rb1View;
        rb1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no click handling, so they are fetched and cast in one step and not
        // remembered here.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        View linBackView = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(linBackView, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackClick = linBackView;
        linBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means unbind already ran; a second call throws instead of touching cleared
        // state.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rb0 = null;
        target.rb1 = null;
        target.radioGroup = null;
        target.flContent = null;
        target.linBack = null;

        // Removing the listeners drops the anonymous listeners' reference to the target, so the
        // views no longer hold the activity.
        rb0Click.setOnClickListener(null);
        rb0Click = null;
        rb1Click.setOnClickListener(null);
        rb1Click = null;
        linBackClick.setOnClickListener(null);
        linBackClick = null;

        this.target = null;
    }
}
