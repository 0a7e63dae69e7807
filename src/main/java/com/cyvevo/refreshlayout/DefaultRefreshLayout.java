/*
 * Switches one hosted content view between loading, empty, error and no-network screens while
 * keeping SwipeRefreshLayout's pull-to-refresh. The constructor reads the four status layout
 * resources and the reload click area from XML attributes, then adds an inner FrameLayout. build
 * runs from onFinishInflate, or on the first setStatus when the layout was created from code. It
 * moves the single XML child into that FrameLayout and inflates the status views above it.
 * setStatus then picks which view is visible and drives the refresh spinner. onTouchEvent swallows
 * touches in the loading, error and no-network states, and clicks on the reload targets reach the
 * OnReloadListener with the current status.
 */
package com.cyvevo.refreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Acts as its own click listener, so setReloadClickArea can install this instance on the error and
 * no-network reload targets.
 */
public class DefaultRefreshLayout extends SwipeRefreshLayout implements View.OnClickListener
{
    /**
     * 正在加载
     */
    public static final int LOADING = 10;

    /**
     * 加载成功
     */
    public static final int SUCCESS = 11;

    /**
     * 空数据
     */
    public static final int EMPTY = 12;

    /**
     * 数据加载错误
     */
    public static final int ERROR = 13;

    /**
     * 选择整个区域
     */
    public static final int FULL = 20;

    /**
     * 选择重新请求按钮
     */
    public static final int BUTTON = 21;

    /**
     * 数据加载网络断开
     */
    public static final int NO_NETWORK = 14;

    /**
     * 选择重新加载的区域
     */
    @IntDef(value = { FULL, BUTTON })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Area
    {
    }

    /**
     * 风格
     */
    @IntDef(value = { FULL, BUTTON })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flavour
    {

    }

    private Context mContext;

    /**
     * Last value passed to setStatus. It is 0 until the first call, which matches none of the
     * status constants, and it is the status handed to OnReloadListener.
     */
    private int currentState;
    private int dataErrorLayout;
    private int dataLoadingLayout;
    private int dataEmptyLayout;
    private int dataNetErrorLayout;

    private OnReloadListener onReloadListener;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View contentView;
    private View noNetworkView;

    /**
     * FULL or BUTTON from the reloadClickArea attribute, defaulting to BUTTON; build applies it
     * through setReloadClickArea.
     */
    private int clickArea;
    private View errorReloadBtn;
    private View noNetWorkReloadBtn;

    /**
     * Holds the content view, if any, and then the loading, error, no-network and empty views in
     * that add order, so later views draw on top of earlier ones.
     */
    private FrameLayout statusRootLayout;

    /**
     * Only setStatus(LOADING) reads this. CUSTOM shows loadingView, while REFRESH hides it and
     * turns on SwipeRefreshLayout's spinner instead.
     */
    private LoadingStyle mLoadingStyle = LoadingStyle.CUSTOM;
    public enum LoadingStyle{
        CUSTOM,
        REFRESH
    }

    public DefaultRefreshLayout(Context context)
    {
        // Creating the layout from code never calls onFinishInflate, so build runs from the first
        // setStatus and finds no content child.
        this(context, null);
    }

    public DefaultRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
        statusRootLayout = new FrameLayout(mContext);
        // Added before the XML children are inflated, so it follows the spinner view that
        // SwipeRefreshLayout adds in its own constructor; build relies on this to find the content
        // child at index 2.
        addView(statusRootLayout);

        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout);

        dataErrorLayout = styled.getResourceId(R.styleable.RefreshLayout_dataErrorLayout, R.layout.widget_error_view);
        dataLoadingLayout = styled.getResourceId(R.styleable.RefreshLayout_dataLoadingLayout, R.layout.widget_loading_view);
        dataEmptyLayout = styled.getResourceId(R.styleable.RefreshLayout_dataEmptyLayout, R.layout.widget_empty_view);
        dataNetErrorLayout = styled.getResourceId(R.styleable.RefreshLayout_dataNetErrorLayout, R.layout.widget_no_network_view);
        clickArea = styled.getInt(R.styleable.RefreshLayout_reloadClickArea, BUTTON);

        styled.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The count includes the spinner view and statusRootLayout. Three children therefore means
        // exactly one XML child, and a second XML child makes four and throws.
        if (getChildCount() > 3)
        {
            throw new IllegalStateException(getClass().getSimpleName() + " can host only one direct child");
        }

        build();
    }

    private void build()
    {

        // Index 0 is the spinner and index 1 is statusRootLayout. With no XML child there is
        // nothing at index 2, contentView stays null, and every later use checks for that.
        if (getChildCount() > 2)
        {
            contentView = getChildAt(2);
            removeViewAt(2);
        }

        // Inflating with a null root drops each layout's root layout_ parameters; the addView
        // calls below give every view FrameLayout's default parameters instead.
        loadingView = LayoutInflater.from(mContext).inflate(dataLoadingLayout, null);
        emptyView = LayoutInflater.from(mContext).inflate(dataEmptyLayout, null);
        errorView = LayoutInflater.from(mContext).inflate(dataErrorLayout, null);
        noNetworkView = LayoutInflater.from(mContext).inflate(dataNetErrorLayout, null);

        errorReloadBtn = errorView.findViewById(R.id.error_reload_btn);
        noNetWorkReloadBtn = noNetworkView.findViewById(R.id.no_network_reload_btn);

        // Must follow the inflations and the two findViewById lookups, because it attaches
        // listeners to exactly those views.
        setReloadClickArea(clickArea);

        if(contentView != null)
            statusRootLayout.addView(contentView);
        statusRootLayout.addView(loadingView);
        statusRootLayout.addView(errorView);
        statusRootLayout.addView(noNetworkView);
        statusRootLayout.addView(emptyView);
    }

    /**
     * 显示状态view
     *
     * @param status LOADING SUCCESS EMPTY ERROR NO_NETWORK 其中之一
     */
    public void setStatus(int status)
    {
        // The status is stored before any view changes. An unrecognised value is still kept and
        // reported, although no case below matches and every visibility stays as it was.
        currentState = status;
        // emptyView is null only while build has not run, which happens when the layout was
        // created from code.
        if (emptyView == null)
        {
            build();
        }

        switch (status)
        {
            case LOADING:
            	// The spinner runs only in REFRESH style, and CUSTOM shows loadingView instead, so
            	// one loading indicator appears in either style.
            	setRefreshing(mLoadingStyle != LoadingStyle.CUSTOM);
                if(contentView != null)
                    contentView.setVisibility(GONE);
                if(loadingView != null)
                    loadingView.setVisibility(mLoadingStyle == LoadingStyle.CUSTOM?VISIBLE:GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            case SUCCESS:
                // Every non-loading state stops the spinner, including one started by the user's
                // own pull.
                setRefreshing(false);
                //隐藏加载中视图和错误显示视图
                if(contentView != null)
                    contentView.setVisibility(VISIBLE);
                if(loadingView != null)
                    loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            case (EMPTY):
                setRefreshing(false);
                //隐藏加载中视图和错误显示视图
                if(contentView != null)
                    contentView.setVisibility(GONE);
                if(loadingView != null)
                    loadingView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            case ERROR:
                setRefreshing(false);
                //隐藏加载中视图
                if(contentView != null)
                    contentView.setVisibility(GONE);
                if(loadingView != null)
                    loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;
            case (NO_NETWORK):
                setRefreshing(false);
                //隐藏加载中视图 无网络视图要显示出来
                if(contentView != null)
                    contentView.setVisibility(GONE);
                if(loadingView != null)
                    loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(VISIBLE);
                break;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Returning true consumes the event without calling SwipeRefreshLayout's handling. While
        // loading, failed or offline, touches that reach this view are therefore not treated as a
        // pull; the other states fall through to super.
        return LOADING == currentState || ERROR == currentState || NO_NETWORK == currentState
                || super.onTouchEvent(ev);
    }

    @Override
    public void onClick(View view)
    {
        // With FULL the listener sits on the error and no-network root views, so those roots must
        // carry the error_layout or no_network_layout id for a click to get past this check.
        int viewId = view.getId();
        if (viewId == R.id.error_layout
                || viewId == R.id.error_reload_btn
                || viewId == R.id.no_network_layout
                || viewId == R.id.no_network_reload_btn)
        {
            if (onReloadListener != null)
            {
                onReloadListener.onReload(view, getStatus());
            }
        }
    }

    /**
     * Needs build to have run first, because it uses the inflated views. A later call adds
     * listeners without removing earlier ones, and values other than FULL and BUTTON attach
     * nothing.
     */
    public DefaultRefreshLayout setReloadClickArea(@Area int area)
    {
        switch (area)
        {
            case FULL:
                errorView.setOnClickListener(this);
                noNetworkView.setOnClickListener(this);
                break;
            case BUTTON:
                // BUTTON uses the views that build found by error_reload_btn and
                // no_network_reload_btn in the inflated layouts.
                errorReloadBtn.setOnClickListener(this);
                noNetWorkReloadBtn.setOnClickListener(this);

                break;
        }
        return this;
    }

    public DefaultRefreshLayout setOnReloadListener(OnReloadListener reloadListener)
    {
        onReloadListener = reloadListener;
        return this;
    }
    
    /**
     * Takes effect on the next setStatus(LOADING); a loading screen already showing is left
     * unchanged.
     */
    public DefaultRefreshLayout setLoadingStyle(@NonNull LoadingStyle style){
    	mLoadingStyle = style;
        return this;
    }

    public int getStatus()
    {
        return currentState;
    }

    public View getContentView()
    {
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

    /**
     * Callers implement this to restart loading. It receives the clicked view and the value of
     * getStatus at click time.
     */
    public interface OnReloadListener
    {
        /**
         * 触发重新加载
         */
        void onReload(View v, int status);
    }
}
