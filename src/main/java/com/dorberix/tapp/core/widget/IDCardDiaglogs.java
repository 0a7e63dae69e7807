/*
 * Bottom dialog where a key pad edits a text view one character at a time and a confirm button
 * hands that text on. Keys append up to 18 characters and the delete key drops the last one.
 * Confirm accepts only a length of 15 or 18; any other length shows a toast and keeps the dialog
 * open.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.IDCardClickListener;

/**
 * Bottom key pad for an identity card number (digits and X, which the system number pad lacks);
 * confirm hands a 15- or 18-character number to the listener and closes.
 */
public class IDCardDiaglogs extends Dialog {

    /**
     * Twelve keys, which the key pad lays out in four rows of three; the last one is the delete
     * key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "删除"};
    /**
     * Position of the delete key in KEYS, so it must move with that entry.
     */
    private static final int DELETE = 11;

    public IDCardDiaglogs(final Context context, final IDCardClickListener listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_idcard);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        final TextView tvIdcard = findViewById(R.id.tv_idcard);
        Keyboard keyboard = findViewById(R.id.keyboard_idcard);
        keyboard.setKeyboardKeys(KEYS);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // The text view is the only store of the number and is read afresh on every key.
                String text = tvIdcard.getText().toString();
                if (position == DELETE) {
                    if (text.length() > 0) {
                        tvIdcard.setText(text.substring(0, text.length() - 1));
                    }
                } else if (text.length() < 18) {
                    tvIdcard.setText(text + value);
                }
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idCard = tvIdcard.getText().toString();
                if (idCard.length() == 15 || idCard.length() == 18) {
                    listener.IDCardClickListener(idCard);
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入15位或18位身份证号", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.im_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
