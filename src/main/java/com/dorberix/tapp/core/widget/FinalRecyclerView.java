/*
 * Wraps the caller's adapter in one that appends a loading row while loading is on and a loading
 * layout is set, and gives that wrapper to the real RecyclerView. A data observer on the caller's
 * adapter refreshes the wrapper and the empty view on every change. A scroll listener turns
 * loading on and calls the loading listener once the last real row is visible; the caller must
 * call setLoading(false) when the page arrives, or no later request is made.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView that asks for the next page when scrolled to its last row, showing the loading
 * view given to setLoadingView below the rows until setLoading(false); it also shows an empty view
 * while its adapter has no rows, and reports row taps with the row's position in that adapter.
 */
public class FinalRecyclerView extends RecyclerView {

    /**
     * View type of the loading row; the inner adapter must not use this value as one of its own
     * types.
     */
    private static final int TYPE_LOADING = Integer.MIN_VALUE;

    public interface OnLoadingListener {
        void onLoading();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    private Adapter inner;
    private WrapAdapter wrap;
    private int loadingLayout;
    private boolean loading;
    private View emptyView;
    private OnLoadingListener loadingListener;
    private OnItemClickListener itemClickListener;

    /**
     * A change to any range is passed on as a full refresh of the wrapper, whose rows are the
     * inner rows plus the optional loading row.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrap.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public FinalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, and nothing is asked while a page is loading,
                // without a listener or adapter, or with a layout manager that is not a
                // LinearLayoutManager (GridLayoutManager extends it and passes).
                if (dy <= 0 || loading || loadingListener == null || inner == null
                        || !(getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // Example: with 20 inner rows, the last visible position reaching 19 sets loading
                // and asks once, and later scrolls are skipped until setLoading(false).
                if (last >= inner.getItemCount() - 1) {
                    setLoading(true);
                    loadingListener.onLoading();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Stop listening to the old adapter so its changes no longer refresh this view.
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        // A null adapter leaves no wrapper, which setLoading checks for before refreshing.
        wrap = adapter == null ? null : new WrapAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        super.setAdapter(wrap);
        updateEmptyView();
    }

    public void setLoadingView(int layout) {
        loadingLayout = layout;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(inner == null || inner.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private boolean showsLoading() {
            // A loading layout of 0 means none was set, so no loading row is added even while
            // loading.
            return loading && loadingLayout != 0;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (showsLoading() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Wrapper positions equal inner positions for every real row, since the loading row,
            // when shown, sits just past them.
            return position == inner.getItemCount() ? TYPE_LOADING : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOADING) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(loadingLayout, parent, false)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_LOADING) {
                return;
            }
            // With a click listener set, this replaces any click listener the inner adapter put on
            // the row's root view.
            inner.onBindViewHolder(holder, position);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, so a row that moved since binding
                        // reports where it is now; NO_POSITION covers a row being removed.
                        int pos = holder.getAdapterPosition();
                        if (pos != NO_POSITION) {
                            itemClickListener.onItemClick(inner, v, pos);
                        }
                    }
                });
            }
        }
    }
}
