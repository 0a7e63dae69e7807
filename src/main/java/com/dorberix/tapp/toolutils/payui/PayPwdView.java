package com.dorberix.tapp.toolutils.payui;

import android.content.Context;
import android.util.AttributeSet;

import com.dorberix.tapp.core.widget.PayEditText;

/**
 * The six pay-password boxes of PayFragment; InputCallBack is how the fragment hands on a finished
 * password.
 */
public class PayPwdView extends PayEditText {

    /**
     * Receives the six finished digits; PayFragment takes one through setPaySuccessCallBack.
     */
    public interface InputCallBack {
        void onInputFinish(String password);
    }

    /**
     * The constructor taking attributes is what lets this view be inflated from a layout.
     */
    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
