/*
 * Builds a solid-color GradientDrawable with the given stroke width and color and one corner
 * radius for all corners, for use as a view background set in code.
 */
package com.dorberix.tapp.toolutils;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {
    public static GradientDrawable getBackgroundDrawable(int bgColor, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }
}
