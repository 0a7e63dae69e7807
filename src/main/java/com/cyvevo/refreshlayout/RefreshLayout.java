/*
 * A ViewGroup that lets the user drag its content down from the top and, once the drag passes a
 * fixed distance, reports a refresh to a listener. The constructor adds a hidden ProgressBar as
 * the spinner, and getTarget picks the first other child as the content. Touches go through
 * onInterceptTouchEvent and then onTouchEvent, and both do nothing unless canPull allows a pull.
 * The drag distance is reshaped by the converter and handed to moveTarget, which moves the content
 * and the spinner together. moveTarget also keeps the offset in mTargetOffset so that onLayout can
 * apply it again.
 */
package com.cyvevo.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cyvevo.refreshlayout.interfaces.IDragDistanceConverter;

/**
 * A pull-to-refresh container. Its first child is its own spinner; the content is the next child.
 * Pulling the content down past the refresh distance and letting go starts a refresh, which
 * holds the content down with the spinner showing until setRefreshing(false).
 */
public class RefreshLayout extends ViewGroup {

    /**
     * Converted to pixels once in the constructor, so at a density of 2.0 this gives 128 px.
     */
    private static final int REFRESH_DISTANCE_DP = 64;

    private final View mRefreshView;
    /**
     * Maps the finger's drag onto the content offset in onTouchEvent; the result is clamped at 0
     * there.
     */
    private final IDragDistanceConverter mDragDistanceConverter = new MaterialDragDistanceConverter();
    private final float mRefreshDistance;
    private final int mTouchSlop;

    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private boolean mPullDisabled;
    private boolean mBeingDragged;
    private float mInitialDownY;
    /**
     * The offset moveTarget last applied. It is mRefreshDistance while refreshing and 0 at rest,
     * and onLayout applies it again.
     */
    private float mTargetOffset;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, REFRESH_DISTANCE_DP,
                context.getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshView = new ProgressBar(context);
        mRefreshView.setVisibility(GONE);
        addView(mRefreshView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Shows or hides the refresh state; it does not call the listener, which only hears refreshes
     * the user pulled for.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // There is no animation: the content jumps straight to the refresh distance, or back to 0,
        // which also hides the spinner.
        moveTarget(refreshing ? mRefreshDistance : 0);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Ends a refresh or a pull in progress.
     *
     * @param disablePull true keeps the user from pulling to refresh until this is called with false
     */
    public void stopRefresh(boolean disablePull) {
        mPullDisabled = disablePull;
        // Cleared before snapping back, so the next MOVE of an ongoing gesture must pass the touch
        // slop again before the content moves.
        mBeingDragged = false;
        setRefreshing(false);
    }

    /**
     * Returns the first child that is not the spinner, or null when the spinner is the only child;
     * every later child is measured and laid out but never moved.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshView) {
                return child;
            }
        }
        return null;
    }

    private void moveTarget(float offset) {
        mTargetOffset = offset;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
        mRefreshView.setVisibility(offset > 0 ? VISIBLE : GONE);
        // Keeps the spinner's bottom edge on the content's top edge. With an offset of 128 and a
        // spinner 48 high, the translation is 80; at 0 it sits above its slot by its own height,
        // and it is hidden anyway.
        mRefreshView.setTranslationY(offset - mRefreshView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshView) {
                // The spinner picks its own size within this layout's specs, while the content is
                // forced to the exact inner size left after padding.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshView) {
                // Centred on the full measured width, with padding not taken off; the top follows
                // the top padding like the content's.
                int childLeft = (getMeasuredWidth() - child.getMeasuredWidth()) / 2;
                child.layout(childLeft, top, childLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        // Applies the stored offset again after layout. This corrects the spinner's translation if
        // it was set before the spinner had a measured height, and moves a content child added
        // since.
        moveTarget(mTargetOffset);
    }

    private boolean canPull() {
        View target = getTarget();
        // A pull is possible only when this view is enabled, stopRefresh has not disabled pulling,
        // no refresh is showing, content exists and the content is already at its top.
        return isEnabled() && !mPullDisabled && !mRefreshing && target != null && !canScrollUp(target);
    }

    /** Whether the view, or a visible view inside it such as a list in a wrapper, can scroll up. */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Hidden children are skipped. Any visible descendant that can still scroll up
                // blocks the pull, even if it is not the one under the finger.
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the children.
        if (!canPull()) {
            // Keep the start of a pull at the latest position until the content can be pulled.
            mInitialDownY = ev.getY();
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the slop from the down point intercepts; upward moves
                // never do.
                if (ev.getY() - mInitialDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        // Once this returns true, the child gets a CANCEL and the rest of the gesture comes to
        // onTouchEvent.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on DOWN means no further events of that gesture reach this method, so
        // nothing is shown during a refresh.
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                // Claims the gesture when no child took the DOWN, so the following MOVE events
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float drag = ev.getY() - mInitialDownY;
                if (drag > mTouchSlop) {
                    mBeingDragged = true;
                }
                if (mBeingDragged) {
                    // The clamp keeps a finger moving back above its start point from lifting the
                    // content above its resting place.
                    moveTarget(Math.max(0, mDragDistanceConverter.convert(drag, mRefreshDistance)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A refresh starts only on UP, never on CANCEL, after a real drag that reached the
                // distance. With a distance of 128, an offset of 130 refreshes and one of 100
                // springs back to 0.
                boolean release = mBeingDragged && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && mTargetOffset >= mRefreshDistance;
                mBeingDragged = false;
                // Either holds the content at the refresh distance or drops it to 0 straight away.
                setRefreshing(release);
                if (release && mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
                return true;
        }
        // Any other action, such as a second pointer going down, is not consumed.
        return false;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
