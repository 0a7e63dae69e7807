/*
 * Static helpers supplying a TTS app id string and a settings entry point.
 */
package com.dorberix.tapp.toolutils.map;

import android.app.Activity;

public class NormalUtils {
    public static String getTTSAppID(){
        return "YOUR_TTS_APP_ID";
    }
    public static void gotoSettings(Activity mActivity){
    }
}
