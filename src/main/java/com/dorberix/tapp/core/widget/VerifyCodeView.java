/*
 * Mirrors one hidden EditText into six TextViews, one character per box, and tells an optional
 * listener about two cases: any change that leaves exactly six characters, and a change that takes
 * a six-character text to another length. The code itself is read back from the field, not from
 * the boxes.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

/**
 * Six boxes for an SMS code over one hidden field: each digit typed shows in its box; the sixth
 * tells the listener the code is complete, and deleting from a complete code tells it the code is
 * no longer valid.
 */
public class VerifyCodeView extends LinearLayout {

    private static final int LENGTH = 6;
    private final EditText editText;
    private final TextView[] boxes;
    private InputCompleteListener listener;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_verify_code, this);
        editText = findViewById(R.id.et_verify_code);
        boxes = new TextView[]{findViewById(R.id.tv_code0), findViewById(R.id.tv_code1), findViewById(R.id.tv_code2),
                findViewById(R.id.tv_code3), findViewById(R.id.tv_code4), findViewById(R.id.tv_code5)};
        editText.addTextChangedListener(new TextWatcher() {
            // Set before every edit to whether the field held exactly six characters.
            private boolean wasComplete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wasComplete = s.length() == LENGTH;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // All six boxes are rewritten on each change, so a paste or a multi-character
                    // delete still lines up; boxes past the text's end are cleared.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener == null) {
                    return;
                }
                if (s.length() == LENGTH) {
                    listener.inputComplete();
                } else if (wasComplete) {
                    listener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }
}
