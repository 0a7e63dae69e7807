package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

/**
 * Six boxes for a pay password fed from an on-screen key pad: add puts a digit in the next box
 * and the sixth calls the listener with all six; each filled box shows a dot.
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder password = new StringBuilder();
    private OnInputFinishedListener listener;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = (TextView) View.inflate(context, R.layout.item_password_box, null);
            addView(boxes[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * value should be one character, because the box to fill is found from the password's length.
     * The listener fires only on the add that reaches six.
     */
    public void add(String value) {
        // Once six are in, further keys are dropped until remove or removeAll.
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(value);
        // A box shows a dot, never the digit.
        boxes[password.length() - 1].setText("●");
        // The boxes stay filled after the sixth digit; call removeAll to start over, for example
        // after a wrong password.
        if (password.length() == LENGTH && listener != null) {
            listener.onInputFinished(password.toString());
        }
    }

    public void remove() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            // After the delete, the length equals the index of the box just emptied.
            boxes[password.length()].setText("");
        }
    }

    public void removeAll() {
        password.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }
}
