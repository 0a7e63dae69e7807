// Stand-in for util.xgway.utillibrary.StatusBarUtils, a small utility library no registry serves.
package util.xgway.utillibrary;

import android.content.Context;

public class StatusBarUtils {

    /**
     * The status bar height in pixels as the system resources give it, 0 when they have none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
