// Stand-in for the Baidu navigation SDK's BNaviSettingManager (com.baidu.navisdk.adapter), not served by
// any registry. There is no navigation engine for the settings to reach, so they are dropped.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }

    public static void setIsAutoQuitWhenArrived(boolean autoQuit) {
    }

    public static void setNaviSdkParam(Bundle param) {
    }
}
