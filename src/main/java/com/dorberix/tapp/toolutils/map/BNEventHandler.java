package com.dorberix.tapp.toolutils.map;

import android.os.Bundle;
import android.util.Log;

/**
 * Receives the navigation engine's events during a navigation; they are only logged.
 */
public class BNEventHandler {

    private static final BNEventHandler instance = new BNEventHandler();

    private BNEventHandler() {
    }

    public static BNEventHandler getInstance() {
        return instance;
    }

    /**
     * The bundle is never read. Only the event code and its two arguments reach the debug log.
     */
    public void handleNaviEvent(int what, int arg1, int arg2, Bundle bundle) {
        Log.d("BNEventHandler", "navigation event " + what + " (" + arg1 + ", " + arg2 + ")");
    }
}
