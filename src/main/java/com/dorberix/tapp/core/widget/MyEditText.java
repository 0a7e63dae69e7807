/*
 * Pins the caret to the end of the text on every selection change, and swallows a touch-down that
 * arrives under 500 ms after the previous one.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 防多次点击EditText
 */
public class MyEditText extends AppCompatEditText {
    private long lastTime = 0;
    public MyEditText(Context context) {
        super(context);
    }
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * A tap or drag inside the text still ends with the caret after the last character.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        int length = text.length();
        setSelection(length);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // lastTime also advances on swallowed taps, so with taps at 0, 400 and 800 ms only the
            // first gets through.
            if (currentTime - lastTime < 500) {
                lastTime = currentTime;
                return true;
            }
            lastTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
