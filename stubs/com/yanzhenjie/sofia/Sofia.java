// Stand-in for Sofia (com.yanzhenjie.sofia), the status/navigation bar library, not served by any registry.
// Sets the window's bar colours and lets the content draw under the status bar.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Sofia {

    private final Window window;

    private Sofia(Activity activity) {
        window = activity.getWindow();
    }

    public static Sofia with(Activity activity) {
        return new Sofia(activity);
    }

    /**
     * Only a colour drawable has a colour the window can take; other drawables leave the bar as it is.
     */
    public Sofia navigationBarBackground(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable instanceof ColorDrawable) {
            window.setNavigationBarColor(((ColorDrawable) drawable).getColor());
        }
        return this;
    }

    /**
     * The content is laid out from the top of the screen, under the status bar (a StatusView in the
     * layout takes the bar's place).
     */
    public Sofia invasionStatusBar() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return this;
    }

    public Sofia statusBarBackground(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        return this;
    }
}
