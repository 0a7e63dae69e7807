/*
 * A bottom-anchored, full-width DialogFragment. Its custom Keyboard feeds digits to a PayPwdView
 * and its delete key removes the last one. When PayPwdView reports the input finished, the
 * password goes to the callback set through setPaySuccessCallBack. The close icon dismisses the
 * sheet without calling the callback.
 */
package com.dorberix.tapp.toolutils.payui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.Keyboard;

/**
 * Bottom sheet asking for the six-digit pay password on its own key pad, under the text of the
 * extra_content argument; the sixth digit goes to the callback, which closes the sheet.
 */
public class PayFragment extends DialogFragment {

    public static final String EXTRA_CONTENT = "extra_content";
    /**
     * The key pad's labels in position order, twelve keys; the listener compares positions, not
     * labels.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    /**
     * Indexes into KEYS: 9 is the empty key and 11 is the delete key.
     */
    private static final int BLANK = 9, DELETE = 11;

    private PayPwdView.InputCallBack callBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placed in onStart because the dialog and its window exist by then.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        // The argument is optional; without it the layout's own text stays.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString(EXTRA_CONTENT));
        }
        final PayPwdView pwdView = view.findViewById(R.id.pay_pwd_view);
        pwdView.setOnInputFinishedListener(new PayPwdView.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                // Without a callback the finished password goes nowhere and the sheet stays open.
                if (callBack != null) {
                    callBack.onInputFinish(password);
                }
            }
        });
        Keyboard keyboard = view.findViewById(R.id.keyboard_pay);
        keyboard.setKeyboardKeys(KEYS);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Matched by position, so changing the order of KEYS means updating BLANK and
                // DELETE.
                if (position == DELETE) {
                    pwdView.remove();
                } else if (position != BLANK) {
                    pwdView.add(value);
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here sends no password to the callback.
                dismiss();
            }
        });
        return view;
    }
}
