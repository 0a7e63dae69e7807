package com.dorberix.tapp.toolutils.map;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * The guidance screen Navigation opens once a route is planned: it shows the navigation SDK's
 * guidance view and closes when the guidance ends.
 */
public class BNDemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guidance SDK supplies the view. The callback finishes this screen when guidance
        // ends.
        setContentView(BNRouteGuideManager.getInstance().onCreate(this, this::finish));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the guidance manager; super is not called, so the screen does not close on
        // its own.
        BNRouteGuideManager.getInstance().onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Guidance is released before the activity tears down.
        BNRouteGuideManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
