package com.dorberix.tapp.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small text and window helpers shared by the forms and dialogs.
 */
public class PublicToolClass {

    /** How many times sub occurs in str, without overlaps; 0 when either is empty. */
    public static int countStr(String str, String sub) {
        if (str == null || sub == null || sub.isEmpty()) {
            return 0;
        }
        int count = 0;
        // Searching again after the end of each match skips overlaps: "aaaa" with "aa" counts 2,
        // not 3.
        for (int i = str.indexOf(sub); i != -1; i = str.indexOf(sub, i + sub.length())) {
            count++;
        }
        return count;
    }

    /** Focuses the field and brings up the soft keyboard for it. */
    public static void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        // Without focus in touch mode, requestFocus fails on a touch screen and the keyboard has
        // no field to attach to.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Whether a "min-max" range was entered, such as "0-200". */
    public static boolean Iscontain(String text) {
        // Any hyphen counts, so "-5" and "5-" also read as a range.
        return text != null && text.contains("-");
    }

    /** Lays the screen out under a transparent status bar. */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** A person's name as a bank account holds it: Chinese characters, with · between parts. */
    public static boolean isLegalName(String name) {
        // Accepts only characters from U+4E00 to U+9FA5, joined by the middle dot ·. A period,
        // space, Latin letter or empty name fails.
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    }
}
