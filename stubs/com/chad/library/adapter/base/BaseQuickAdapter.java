// Stand-in for BaseQuickAdapter of the BaseRecyclerViewAdapterHelper library (com.chad.library),
// which no registry here serves: a RecyclerView adapter over a list with one row layout filled by
// convert, item and child clicks, a header, an empty view, a load-more row at the end and up-fetch
// at the top. Only the members the app calls, written from its calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOADING_VIEW = 0x10000222;
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int ITEM_VIEW = 0;

    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_FAIL = 3;
    private static final int LOAD_END = 4;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private RecyclerView mRecyclerView;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeaderAndEmpty;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoadEndGone;
    private int mLoadMoreStatus = LOAD_DEFAULT;
    private TextView mLoadMoreView;

    private UpFetchListener mUpFetchListener;
    private boolean mUpFetchEnable;
    private boolean mUpFetching;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows a new first page; loading more is on again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mLoadMoreStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Rebinds every row, unlike the library, which notifies only the inserted range after any
        // header.
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyDataSetChanged();
    }

    // ---- header and empty view ----

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Shown in place of the rows while there are none. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        int height = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height;
        // Changed in place when the layout already has params: they may be the list's own, with
        // its view holder in them, while the empty view shows.
        if (mEmptyLayout.getLayoutParams() == null) {
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            mEmptyLayout.getLayoutParams().height = height;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Whether the header stays above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeaderAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = listener != null;
        mLoadMoreStatus = LOAD_DEFAULT;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** The page came; the next one loads when the end is reached again. */
    public void loadMoreComplete() {
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        mLoadMoreStatus = LOAD_FAIL;
        notifyDataSetChanged();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the end row says so, or with gone is removed. */
    public void loadMoreEnd(boolean gone) {
        mLoadMoreStatus = LOAD_END;
        mLoadEndGone = gone;
        notifyDataSetChanged();
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return mLoadMoreStatus == LOAD_END && mLoadEndGone ? 0 : 1;
    }

    // ---- up-fetch ----

    public void setUpFetchEnable(boolean upFetch) {
        mUpFetchEnable = upFetch;
    }

    public void setUpFetching(boolean upFetching) {
        mUpFetching = upFetching;
    }

    public void setUpFetchListener(UpFetchListener listener) {
        mUpFetchListener = listener;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int headers = getHeaderLayoutCount();
        if (showsEmpty()) {
            return (mHeaderAndEmpty ? headers : 0) + 1;
        }
        return headers + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (showsEmpty()) {
            return mHeaderAndEmpty && headers == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        if (position < headers) {
            return HEADER_VIEW;
        }
        return position - headers < mData.size() ? ITEM_VIEW : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = mHeaderLayout;
                break;
            case EMPTY_VIEW:
                view = mEmptyLayout;
                break;
            case LOADING_VIEW:
                view = getLoadMoreView(parent.getContext());
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        // Always a plain BaseViewHolder cast to K, so K must be BaseViewHolder itself; the library
        // builds the declared subclass by reflection.
        final K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        if (viewType == ITEM_VIEW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_VIEW:
                int dataPosition = position - getHeaderLayoutCount();
                upFetchIfFirst(dataPosition);
                convert(holder, mData.get(dataPosition));
                break;
            case LOADING_VIEW:
                showLoadMoreStatus();
                loadMoreIfIdle();
                break;
            default:
                break;
        }
    }

    private void upFetchIfFirst(int dataPosition) {
        if (dataPosition == 0 && mUpFetchEnable && !mUpFetching && mUpFetchListener != null) {
            // Sets the up-fetching flag itself, so no further up-fetch starts until
            // setUpFetching(false); the library leaves setting the flag to the app.
            mUpFetching = true;
            final UpFetchListener listener = mUpFetchListener;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onUpFetch();
                }
            });
        }
    }

    /** Reaching the end row asks for the next page once, until the page completes or fails. */
    private void loadMoreIfIdle() {
        if (mLoadMoreStatus != LOAD_DEFAULT || !mLoadMoreEnable || mRequestLoadMoreListener == null) {
            return;
        }
        mLoadMoreStatus = LOAD_LOADING;
        showLoadMoreStatus();
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        });
    }

    private void post(Runnable runnable) {
        // Not from inside a bind, where a listener that changes the data would upset the layout.
        if (mRecyclerView != null) {
            mRecyclerView.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * A plain TextView with fixed texts that each status sets, where the library shows a
     * replaceable load-more layout with a progress bar.
     */
    private TextView getLoadMoreView(Context context) {
        if (mLoadMoreView == null) {
            mLoadMoreView = new TextView(context);
            mLoadMoreView.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            mLoadMoreView.setPadding(padding, padding, padding, padding);
            mLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLoadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreStatus == LOAD_FAIL) {
                        mLoadMoreStatus = LOAD_DEFAULT;
                        loadMoreIfIdle();
                    }
                }
            });
        }
        return mLoadMoreView;
    }

    private void showLoadMoreStatus() {
        if (mLoadMoreView == null) {
            return;
        }
        switch (mLoadMoreStatus) {
            case LOAD_FAIL:
                mLoadMoreView.setText("加载失败，点击重试");
                break;
            case LOAD_END:
                mLoadMoreView.setText("没有更多数据");
                break;
            default:
                mLoadMoreView.setText("正在加载...");
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface UpFetchListener {
        void onUpFetch();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
