package com.dorberix.tapp.toolutils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Narrows a TabLayout's indicator by giving every tab a left and right margin.
 */
public class IndicatorUtil {

    /** Margins in dp; call once the tabs exist (after setupWithViewPager). */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The TabLayout's one child is the strip that holds the tab views and draws the indicator
        // under each tab's own width.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        int left = dp(tabs, leftDip);
        int right = dp(tabs, rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Padding is cleared so that only the margins decide how wide each tab, and so its
            // indicator, is.
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip evenly, e.g. 3 tabs each take a third, less
            // their margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    private static int dp(View view, int dip) {
        // The cast drops the fraction, e.g. 3 dp at density 1.5 is 4.5 and becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, view.getResources().getDisplayMetrics());
    }
}
