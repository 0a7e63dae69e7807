// Stand-in for Umeng push's InAppMessageManager (com.umeng.message.inapp), not served by any registry.
// Holds the main activity path for the splash; there are no in-app messages to show.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {

    private static InAppMessageManager instance;

    private String mainActivityPath;
    /** The splash waiting for a path to open, if any. */
    private UmengSplashMessageActivity waitingSplash;

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) instance = new InAppMessageManager();
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debug) {
        // No messages are fetched, so there is nothing to debug.
    }

    public void setMainActivityPath(String path) {
        mainActivityPath = path;
        if (waitingSplash != null) open();
    }

    /**
     * A new splash starts with no path: the one it opens is the one set during its own run.
     */
    void startSplash() {
        mainActivityPath = null;
        waitingSplash = null;
    }

    void openWhenPathSet(UmengSplashMessageActivity splash) {
        waitingSplash = splash;
        if (mainActivityPath != null) open();
    }

    void endSplash(UmengSplashMessageActivity splash) {
        if (waitingSplash == splash) waitingSplash = null;
    }

    private void open() {
        UmengSplashMessageActivity splash = waitingSplash;
        waitingSplash = null;
        splash.openMainActivity(mainActivityPath);
    }
}
