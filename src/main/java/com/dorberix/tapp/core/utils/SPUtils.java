/*
 * Stores and reads single values in one private preferences file. put picks the typed setter from
 * the value's runtime class, and get picks the typed getter from the default's runtime class, so a
 * key must be read with a default of the type it was written with.
 */
package com.dorberix.tapp.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorberix.tapp.App;

/**
 * The app's SharedPreferences. A value is read back as the type of the default it is asked with.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = preferences(App.getAppContext()).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Every type other than Integer, Boolean, Long and Float is written as its
            // String.valueOf text, so it must be read back with a String default.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after sees the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultObject) {
        // Example: get("count", 0) reads an int, and reading a key that was stored as another type
        // throws ClassCastException from SharedPreferences.
        SharedPreferences sp = preferences(App.getAppContext());
        Object value;
        if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else {
            // A null default falls through to the string branch and comes back as null when the
            // key is missing.
            value = sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
        }
        return (T) value;
    }

    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
