package com.dorberix.tapp.core.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the screen behind a popup.
 */
public class PublicUtils {

    /** alpha 1 is the normal screen, lower values darken it. */
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        // The window changes only when these attributes are handed back through setAttributes
        // below.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1f clears the dim flag; any other value, such as 0.5f, keeps the window
        // dimmed.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
