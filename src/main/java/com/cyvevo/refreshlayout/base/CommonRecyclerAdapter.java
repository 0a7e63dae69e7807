package com.cyvevo.refreshlayout.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list the screen owns: each row is inflated from one layout and
 * filled by convert. An optional footer ends the list; with a load-more listener set, scrolling
 * the footer into view asks for the next page until a short page shows there is none.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /** A page shorter than this is the last one. */
    private static final int PAGE_SIZE = 10;
    /**
     * Negative, so it can never equal the row type 0.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_ITEM = 0;

    protected Context mContext;
    protected List<T> mData;
    private final LayoutInflater mInflater;
    private final int mLayoutId;

    private View mFooterView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mHasMore = true;
    private boolean mLoading;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // The list is held, not copied; after changing it the screen must notify the adapter.
        mData = data;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes position mData.size(), just after the last row.
        return mFooterView != null && position == mData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Every footer holder wraps the same single view.
            return new ViewHolder(mFooterView);
        }
        return new ViewHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer has nothing to bind.
        if (getItemViewType(position) == TYPE_ITEM) {
            convert(holder, mData.get(position), position);
        }
    }

    /** The rows plus the footer, if there is one. */
    @Override
    public int getItemCount() {
        return mData.size() + (mFooterView == null ? 0 : 1);
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /** The footer shown after the last row; a LoadMoreFooter is told the load-more state. */
    public void addFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        mOnLoadMoreListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load-more works only with a LinearLayoutManager and a footer set; otherwise
                // scrolling never asks for a page.
                if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || mFooterView == null) {
                    return;
                }
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // With 10 rows and a footer, the footer is visible when the last visible position
                // is 10.
                boolean footerVisible = last == getItemCount() - 1;
                if (!footerVisible) {
                    // Scrolling away from a footer whose page never came lets the next visit retry.
                    mLoading = false;
                } else if (dy > 0 && !mLoading && mHasMore && mOnLoadMoreListener != null) {
                    mLoading = true;
                    if (mFooterView instanceof LoadMoreFooter) {
                        ((LoadMoreFooter) mFooterView).loadingMore();
                    }
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Ends a load with the number of rows the page brought: a full page means more may follow,
     * a shorter one ends loading more.
     */
    public void stopLoadingRefreshing(int pageSize) {
        mLoading = false;
        // For example, 10 rows means more may follow, 7 ends loading more, and 0 ends it too.
        mHasMore = pageSize >= PAGE_SIZE;
        if (mFooterView instanceof LoadMoreFooter) {
            if (mHasMore) {
                ((LoadMoreFooter) mFooterView).loadingMore();
            } else {
                ((LoadMoreFooter) mFooterView).loadComplete();
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** A footer that shows whether more rows are on their way or all are loaded. */
    public interface LoadMoreFooter {
        void loadingMore();

        void loadComplete();
    }
}
