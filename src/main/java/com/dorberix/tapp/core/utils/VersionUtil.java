package com.dorberix.tapp.core.utils;

import android.content.Context;

/**
 * The version name the about screen shows.
 */
public class VersionUtil {

    /**
     * This only forwards to the toolutils class of the same name.
     */
    public static String getVersion(Context context) {
        return com.dorberix.tapp.toolutils.VersionUtil.getVersionName(context);
    }
}
