/*
 * Static helpers that show a toast: a long one centred on the screen, or a short one at the
 * default position.
 */
package com.dorberix.tapp.toolutils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows the app's toasts.
 */
public class ToastUtils {

    public static void showLongToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // Offsets 0, 0 leave it exactly centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
