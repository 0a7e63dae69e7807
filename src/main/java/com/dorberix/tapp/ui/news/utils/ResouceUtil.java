/*
 * Static pass-throughs to ContextCompat, so callers get colours and drawables through one class
 * without a Context-version check of their own.
 */
package com.dorberix.tapp.ui.news.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Reads colours and drawables on every API level.
 */
public class ResouceUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
