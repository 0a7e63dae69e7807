package com.dorberix.tapp.toolutils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.dorberix.tapp.R;

/**
 * Lets a screen draw under the status bar; its toolbars then pad themselves by the bar's height.
 */
public class StatusBarUtil {

    /**
     * @param useThemeColor the bar takes the theme's colorPrimary instead of staying transparent
     * @param darkIcons     dark status icons, for a light screen behind the bar (API 23 and up)
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets content draw behind the bar; LAYOUT_STABLE keeps the insets
            // from changing as bars show and hide.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            // setStatusBarColor takes effect only while this flag is set.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = Color.TRANSPARENT;
            if (useThemeColor) {
                TypedValue value = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
                // resolveAttribute with true follows references, so data holds the final colour
                // value.
                color = value.data;
            }
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // There is no bar colour here; the bar is only made translucent, and useThemeColor and
            // darkIcons have no effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
