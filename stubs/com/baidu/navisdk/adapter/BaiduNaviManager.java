// Stand-in for the Baidu navigation SDK's BaiduNaviManager (com.baidu.navisdk.adapter), not served by any
// registry. There is no navigation engine and no Baidu server to check the app's key: init reports the
// key check as failed and the init as failed, and a navigation launch fails its route plan.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {

    private static final BaiduNaviManager instance = new BaiduNaviManager();

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    /**
     * @param ttsCallback the caller passes null
     */
    public void init(Activity activity, String sdcardRootPath, String appFolderName, NaviInitListener listener,
                     Object ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsPlayStateListener) {
        // All three calls come before init returns and initSuccess never comes, where Baidu's SDK
        // reports after its server checks the key.
        listener.initStart();
        listener.onAuthResult(-1, "no navigation service to verify the key");
        listener.initFailed();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean isGPSNav,
                                   RoutePlanListener listener, NavEventListener eventListener) {
        listener.onRoutePlanFailed();
        return false;
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    /** The what values of the messages sent to the TTS handler. */
    public static class TTSPlayMsgType {
        public static final int PLAY_START_MSG = 1;
        public static final int PLAY_END_MSG = 2;
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface NavEventListener {
        void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle);
    }
}
