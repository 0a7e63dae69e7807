/*
 * A FrameLayout that switches one hosted content view between loading, empty, error and no-network
 * screens. The attribute constructor reads the status layout resources and the reload click area,
 * then adds an inner FrameLayout as child 0. build runs once, from onFinishInflate for XML use or
 * from the single-argument constructor. It moves the XML child into that FrameLayout and stacks
 * the inflated status views above it. setStatus picks which view is visible, onTouchEvent claims
 * touches while loading, and clicks on the reload targets reach the OnReloadListener together with
 * the stored status.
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

public class StatusViewLayout extends FrameLayout implements View.OnClickListener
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
     * Last value passed to setStatus, starting at 0, which matches no constant; onClick reports it
     * through getStatus.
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
     * Taken from the reloadClickArea attribute with BUTTON as the default, and applied once inside
     * build.
     */
    private int clickArea;
    private View errorReloadBtn;
    private View noNetWorkReloadBtn;

    /**
     * After build it holds the content view first, then the loading, error, no-network and empty
     * views, so the empty view draws on top of the others.
     */
    private FrameLayout statusRootLayout;

    /**
     * setStatus(LOADING) reads this. CUSTOM shows loadingView, while REFRESH only hides it, since
     * this class has no spinner of its own.
     */
    private LoadingStyle mLoadingStyle = LoadingStyle.CUSTOM;
    public enum LoadingStyle{
        CUSTOM,
        REFRESH
    }

    public StatusViewLayout(Context context)
    {
        this(context, null);
        // Code-created instances never receive onFinishInflate, so build runs here, after the
        // attribute constructor has set every layout id; no XML child exists, so contentView stays
        // null.
        build();
    }

    public StatusViewLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
        statusRootLayout = new FrameLayout(mContext);
        // Added first, so it is child 0 and the first XML child sits at index 1 once inflation
        // finishes.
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
        // The count includes statusRootLayout itself as well as the XML children.
        if (getChildCount() > 3)
        {
            throw new IllegalStateException(getClass().getSimpleName() + " can host only one direct child");
        }

        build();
    }

    private void build()
    {

        // Only the child at index 1 is moved into statusRootLayout. If there is none, contentView
        // stays null, which setStatus checks before each use.
        if (getChildCount() > 1)
        {
            contentView = getChildAt(1);
            removeViewAt(1);
        }

        // Inflated without a parent, so each root's layout_ parameters are dropped, and
        // FrameLayout defaults apply when the views are added below.
        loadingView = LayoutInflater.from(mContext).inflate(dataLoadingLayout, null);
        emptyView = LayoutInflater.from(mContext).inflate(dataEmptyLayout, null);
        errorView = LayoutInflater.from(mContext).inflate(dataErrorLayout, null);
        noNetworkView = LayoutInflater.from(mContext).inflate(dataNetErrorLayout, null);

        errorReloadBtn = errorView.findViewById(R.id.error_reload_btn);
        noNetWorkReloadBtn = noNetworkView.findViewById(R.id.no_network_reload_btn);

        // Runs after the inflations and button lookups, because it installs listeners on those
        // views.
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
        // Unlike a lazy build, this relies on build having already run from a constructor or
        // onFinishInflate. A value matching no case is stored but changes no visibility.
        currentState = status;

        switch (status)
        {
            case LOADING:
                //隐藏显示内容
                if(contentView != null)
                    contentView.setVisibility(GONE);
                if(loadingView != null)
                    loadingView.setVisibility(mLoadingStyle == LoadingStyle.CUSTOM?VISIBLE:GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            case SUCCESS:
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
        // Returning true during LOADING keeps the gesture in this view instead of letting it pass
        // back to the parent; in every other state super decides.
        return LOADING == currentState
                || super.onTouchEvent(ev);
    }

    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();
        // A click is forwarded only from these ids. With FULL the listener is on the error and
        // no-network roots, so those roots need the matching layout ids.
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
     * Requires the views created by build. Earlier listeners are not removed, and an unknown area
     * value installs nothing.
     */
    public StatusViewLayout setReloadClickArea(@Area int area)
    {
        switch (area)
        {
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

    public StatusViewLayout setOnReloadListener(OnReloadListener reloadListener)
    {
        onReloadListener = reloadListener;
        return this;
    }
    
    /**
     * Only affects the next setStatus(LOADING) call.
     */
    public StatusViewLayout setLoadingStyle(@NonNull LoadingStyle style){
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
     * Implemented by callers to retry loading, with the clicked view and the current status.
     */
    public interface OnReloadListener
    {
        /**
         * 触发重新加载
         */
        void onReload(View v, int status);
    }
}
