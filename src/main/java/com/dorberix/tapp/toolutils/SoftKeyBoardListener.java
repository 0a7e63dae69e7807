package com.dorberix.tapp.toolutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard comes up or goes down, from the change in the window's
 * visible height.
 */
public class SoftKeyBoardListener {

    /** A height change smaller than this is a bar or a toolbar, not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only records the starting height, with the keyboard taken as
                // down.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // Until a listener is set, changes are ignored and the stored height stays the
                // same.
                if (listener == null || visibleHeight == height) {
                    return;
                }
                // The stored height moves only past the threshold, so a small change is measured
                // against the last keyboard state, not the last layout.
                if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Only the layout listener holds the instance; each call adds another listener to the
        // window.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /** @param height the keyboard's height in pixels */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
