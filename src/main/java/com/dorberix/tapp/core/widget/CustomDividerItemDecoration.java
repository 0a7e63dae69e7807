package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A line between list rows, drawn with the theme's list divider.
 *
 * orientation: 1 (LinearLayoutManager.VERTICAL) for a vertical list.
 */
public class CustomDividerItemDecoration extends DividerItemDecoration {

    /**
     * Adds nothing to DividerItemDecoration; HORIZONTAL (0) draws lines between columns instead.
     */
    public CustomDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
