// Stand-in for the Baidu navigation SDK's route guidance (com.baidu.navisdk.adapter), not served by any
// registry. There is no navigation engine to guide along a route: the guidance view is a plain text that
// says so, and the guidance ends when the user leaves it.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BNRouteGuideManager {

    private static final BNRouteGuideManager instance = new BNRouteGuideManager();

    private OnNavigationListener listener;

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return instance;
    }

    /** The guidance view for the activity to show. */
    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText("导航服务不可用");
        return view;
    }

    /** Leaving the guidance ends it. */
    public void onBackPressed() {
        if (listener != null) listener.onNaviGuideEnd();
    }

    public void onDestroy() {
        listener = null;
    }

    public interface OnNavigationListener {
        void onNaviGuideEnd();
    }
}
