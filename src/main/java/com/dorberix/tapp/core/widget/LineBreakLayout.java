/*
 * View group that places its children in rows, left to right, and starts a new row when the next
 * child would pass the inner width. onMeasure and onLayout walk the children with the same rule
 * and the same gap, so the rows they compute agree; a change to one must be made to the other.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.RemarksCilcklistener;

import java.util.List;

/**
 * Labels laid out left to right, wrapping to a new line when a row is full; a tapped label's text
 * goes to the listener.
 */
public class LineBreakLayout extends ViewGroup {

    private final int space;
    private RemarksCilcklistener listener;

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between labels and between rows: 8 dp in pixels, so 16 at density 2.
        space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the labels, after the ones already there when add is true, in place of them otherwise.
     */
    public void setLables(List<String> lables, boolean add) {
        if (!add) {
            removeAllViews();
        }
        // Each lable is captured final so its own text reaches the listener.
        for (final String lable : lables) {
            TextView view = (TextView) View.inflate(getContext(), R.layout.item_lable, null);
            view.setText(lable);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.RemarksCilcklistener(lable);
                    }
                }
            });
            addView(view);
        }
    }

    public void setRemarksCilcklistener(RemarksCilcklistener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row never wraps while it is empty, so a child wider than the row sits alone on it
            // rather than leaving an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            // x keeps the gap after each child, so the wrap test adds only the next width.
            // Example: inner width 300, gap 16, labels 120 wide: x goes to 136, then 272, and the
            // third label wraps because 272 + 120 > 300.
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width is always the full spec size; height is the rows above plus the last row, plus
        // padding, so with no children it is just the padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + lineHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
