/*
 * Shows one of several status screens (loading, empty, error, no network) or the real content
 * inside a RefreshLayout. The constructor adds a FrameLayout container and reads which layouts to
 * inflate; build then moves the declared content child into that container and stacks the four
 * inflated status views on top of it. build must run before setStatus or setReloadClickArea, since
 * both use the inflated views. setStatus toggles visibility and the refresh indicator, and also
 * records the state that onTouchEvent and onClick read. Reload clicks on the error or no-network
 * screens are forwarded to the listener together with the current status.
 */
package com.cyvevo.refreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 带状态view的RefreshLayout。
 */
public class StatusViewRefreshLayout extends RefreshLayout
        implements View.OnClickListener{

    /**
     * 状态
     */

    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int NO_NETWORK = 14;

    /**
     * 点击区域位置
     */

    public static final int FULL = 20; // 整块
    public static final int BUTTON = 21; // 重新加载按钮

    @IntDef(value = {FULL, BUTTON})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Flavour {
    }

    @IntDef(value = {FULL, BUTTON})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Area {
    }

    public enum LoadingStyle{
        CUSTOM, REFRESH
    }

    /**
     * Receives the clicked view and the value getStatus returns at click time.
     */
    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private OnReloadListener onReloadListener;
    /**
     * Starts at 0, which matches no status constant, until setStatus is called; touch blocking
     * reads it.
     */
    private int currentState;
    /**
     * Stays null when no child view was declared, so every use checks it first.
     */
    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View noNetworkView;
    private View errorReloadBtn;
    private View noNetWorkReloadBtn;

    //状态容器View
    private FrameLayout statusRootLayout;

    private int dataErrorLayout;
    private int dataLoadingLayout;
    private int dataEmptyLayout;
    private int dataNetErrorLayout;
    /**
     * Holds FULL or BUTTON from the reloadClickArea attribute and is applied once inside build.
     */
    private int clickArea;
    private Context mContext;

    /**
     * Chooses between the inflated loading view (CUSTOM) and the refresh indicator (REFRESH) while
     * in LOADING.
     */
    private LoadingStyle mLoadingStyle = LoadingStyle.CUSTOM;

    /**
     * Each status layout falls back to a bundled default when its attribute is absent, and the
     * click area defaults to BUTTON.
     */
    public StatusViewRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        statusRootLayout = new FrameLayout(mContext);
        addView(statusRootLayout);
        TypedArray typedArrays = context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout);
        dataErrorLayout = typedArrays.getResourceId(R.styleable.RefreshLayout_dataErrorLayout, R.layout.widget_error_view);
        dataLoadingLayout = typedArrays.getResourceId(R.styleable.RefreshLayout_dataLoadingLayout, R.layout.widget_loading_view);
        dataEmptyLayout = typedArrays.getResourceId(R.styleable.RefreshLayout_dataEmptyLayout, R.layout.widget_empty_view);
        dataNetErrorLayout = typedArrays.getResourceId(R.styleable.RefreshLayout_dataNetErrorLayout, R.layout.widget_no_network_view);
        clickArea = typedArrays.getInt(R.styleable.RefreshLayout_reloadClickArea, BUTTON);
        typedArrays.recycle();
    }

    /**
     * No inflation happens on this path, so onFinishInflate never runs and build is called here
     * instead, with no content child.
     */
    public StatusViewRefreshLayout(Context context) {
        this(context, null);
        build();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // At most three children are allowed, and build takes the one at index 2 as content, so
        // only one declared child fits.
        if (this.getChildCount() > 3) {
            throw new IllegalStateException(getClass().getSimpleName() + " can host only one direct child");
        }

        build();
    }

    /**
     * 3 child Views具有进行处理
     */
    private void build() {
        // The content child is removed here and re-added under statusRootLayout, so it is layered
        // together with the status views.
        if (this.getChildCount() > 2) {
            contentView = this.getChildAt(2);
            this.removeViewAt(2);
        }

        // Inflating with a null parent drops the root layout_ attributes, so each view gets the
        // container's default layout params.
        loadingView = LayoutInflater.from(mContext).inflate(dataLoadingLayout, null);
        emptyView = LayoutInflater.from(mContext).inflate(dataEmptyLayout, null);
        errorView = LayoutInflater.from(mContext).inflate(dataErrorLayout, null);
        noNetworkView = LayoutInflater.from(mContext).inflate(dataNetErrorLayout, null);
        errorReloadBtn = errorView.findViewById(R.id.error_reload_btn);
        noNetWorkReloadBtn = noNetworkView.findViewById(R.id.no_network_reload_btn);
        // Runs after the button lookups above; in BUTTON mode any custom error or no-network
        // layout must contain those button ids.
        setReloadClickArea(clickArea);

        if (contentView != null) {
            statusRootLayout.addView(contentView);
        }

        // Added after the content so they draw above it; until setStatus runs, their visibility is
        // whatever their layouts declare.
        statusRootLayout.addView(loadingView);
        statusRootLayout.addView(errorView);
        statusRootLayout.addView(noNetworkView);
        statusRootLayout.addView(emptyView);
    }

    /**
     * 设置状态值
     *
     * @param state
     */
    public void setStatus(int state) {
        // Stored before the switch, so even an unknown value changes what getStatus returns and
        // what blocks touches.
        this.currentState = state;
        switch (state) {
            case LOADING:
                stopRefresh(true);
                // REFRESH style shows the refresh indicator instead of loadingView; for example,
                // CUSTOM gives setRefreshing(false) and a visible loadingView.
                setRefreshing(mLoadingStyle == LoadingStyle.CUSTOM ? false : true);
                if (null != contentView) {
                    contentView.setVisibility(GONE);
                }

                if (null != loadingView) {
                    loadingView.setVisibility(mLoadingStyle == LoadingStyle.CUSTOM ? VISIBLE : GONE);
                }

                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            case SUCCESS:
                stopRefresh(false);
                setRefreshing(false);

                if (null != contentView) {
                    contentView.setVisibility(VISIBLE);
                }

                if (null != loadingView) {
                    loadingView.setVisibility(GONE);
                }

                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            case EMPTY:
                stopRefresh(false);
                setRefreshing(false);

                if (null != contentView) {
                    contentView.setVisibility(GONE);
                }

                if (null != loadingView) {
                    loadingView.setVisibility(GONE);
                }

                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            case ERROR:
                stopRefresh(true);
                setRefreshing(false);

                if (null != contentView) {
                    contentView.setVisibility(GONE);
                }
                if (null != loadingView) {
                    loadingView.setVisibility(GONE);
                }

                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;

            case NO_NETWORK:
                stopRefresh(true);
                setRefreshing(false);

                if (null != contentView) {
                    contentView.setVisibility(GONE);
                }

                if (null != loadingView) {
                    loadingView.setVisibility(GONE);
                }

                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(VISIBLE);
                break;
            // Unknown states change no visibility.
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Loading 时不允许操作
        if(LOADING == currentState){
            // Consumes every touch while loading so the user cannot pull or scroll the hidden
            // content.
            return true;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids match whichever targets setReloadClickArea registered, whole screens or buttons;
        // other clicks are ignored.
        if (id == R.id.error_layout || id == R.id.error_reload_btn || id == R.id.no_network_layout || id == R.id.no_network_reload_btn) {
            //点击整栏或者重新加载才执行重新加载
            if (onReloadListener != null) {
                onReloadListener.onReload(v, getStatus());
            }
        }
    }

    /**
     * 重新加载按钮和整栏都可以设置
     *
     * @param area
     */
    public StatusViewRefreshLayout setReloadClickArea(@Area int area) {
        // Listeners are only added, never removed, so calling this again with the other area
        // leaves both targets clickable; values other than FULL or BUTTON register nothing.
        switch (area) {
            case FULL:
                errorView.setOnClickListener(this);
                noNetworkView.setOnClickListener(this);
                break;
            case BUTTON:
                errorReloadBtn.setOnClickListener(this);
                noNetWorkReloadBtn.setOnClickListener(this);
                break;
        }
        return this;
    }

    public StatusViewRefreshLayout setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * Takes effect only at the next setStatus(LOADING) call.
     */
    public StatusViewRefreshLayout setLoadingStyle(@NonNull LoadingStyle style){
        mLoadingStyle = style;
        return this;
    }

    public int getStatus() {
        return currentState;
    }

    public View getContentView() {
        return contentView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getNoNetworkView() {
        return noNetworkView;
    }
}
