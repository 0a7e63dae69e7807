package com.dorberix.tapp.toolutils;

import com.dorberix.tapp.core.utils.SPUtils;

/**
 * Reads the text values the app keeps in SPUtils (the location screens store "CITY" there).
 */
public class utils_sp {

    /**
     * Whatever SPUtils holds for key, with defaultValue passed on as its fallback.
     */
    public static String get(String key, String defaultValue) {
        return SPUtils.get(key, defaultValue);
    }
}
