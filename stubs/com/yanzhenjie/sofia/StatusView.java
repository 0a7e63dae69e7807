// Stand-in for Sofia's StatusView (com.yanzhenjie.sofia), not served by any registry: a view as tall
// as the status bar, put at the top of a layout whose content runs under the bar.
package com.yanzhenjie.sofia;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import util.xgway.utillibrary.StatusBarUtils;

public class StatusView extends View {

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Callers change the background's alpha, so there is always one.
        if (getBackground() == null) setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), StatusBarUtils.getStatusBarHeight(getContext()));
    }
}
