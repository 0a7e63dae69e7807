/*
 * Connects a RecyclerView, its BaseQuickAdapter and an optional SwipeRefreshLayout to a data
 * source. The constructor attaches this view to the source and binds the adapter; swipe, load-more
 * and up-fetch gestures then call findData on the source. Results return through fillData,
 * Compeleted and onError, which replace or append items and update the adapter's loading state. In
 * fetch mode each page is reversed and inserted above the existing items, and paging ends through
 * up-fetch rather than load-more. Setup methods return this for chaining, and fetch must be called
 * before enableLoadMore because that method branches on the flag.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.ui.news.utils.model.IPageData;

import java.util.Collections;
import java.util.List;

public class ListViewImp implements IListView {


    private RecyclerView recyclerView;

    private BaseQuickAdapter adapter;
    private IObserableILisViewControl iObserableILisViewControl;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Defaults to false; read by enableLoadMore at setup and by every fillData call.
     */
    private boolean isFetch;//为true时使用向上拉取，列表倒序显示
    /**
     * Called after the swipe gesture's refresh request only, not when onRefresh is called
     * directly.
     */
    public refreshInterface refreshInterface;

    /**
     * Without a swipe layout, enableSwipe, the refresh spinner and Compeleted do nothing.
     */
    public ListViewImp(IObserableILisViewControl iObserableILisViewControl, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this(iObserableILisViewControl, recyclerView, adapter, null);
    }


    public ListViewImp(IObserableILisViewControl iObserableILisViewControl, final RecyclerView recyclerView, BaseQuickAdapter adapter, SwipeRefreshLayout swipeRefreshLayout) {
        this.iObserableILisViewControl = iObserableILisViewControl;
        // Registers this view first, so callbacks created by any later findData are attached to
        // it.
        this.iObserableILisViewControl.attachListView(this);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // Swipe starts disabled; defaultInit turns it on.
        enableSwipe(false);
        adapter.bindToRecyclerView(recyclerView);
    }


    /**
     * With no layout, returns unchanged; passing false disables the gesture but does not remove a
     * listener set earlier.
     */
    public ListViewImp enableSwipe(boolean b) {
        if (swipeRefreshLayout == null) {
            return this;
        }
        swipeRefreshLayout.setEnabled(b);
        if (b) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ListViewImp.this.onRefresh();
                    if (refreshInterface != null) {
                        refreshInterface.refreshData();
                    }
                }
            });
        }
        return this;
    }

    @Override
    public void onRefresh() {
        // Requests page 1 before the spinner is shown.
        iObserableILisViewControl.findData(true);
        if (swipeRefreshLayout != null) {
            // The spinner is set through post so it takes effect after the current UI pass;
            // Compeleted clears it when the request ends.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // ObservableControl turns false into the page after the last one received.
        iObserableILisViewControl.findData(false);
    }

    @Override
    public void Compeleted() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError() {
        // Any error is shown as a failed load-more, whether the request was a refresh or a next
        // page.
        adapter.loadMoreFail();
    }

    @Override
    public void fillData(Object list, boolean isRefresh) {
        // Page objects are checked before lists; null and any other type are ignored.
        if (list instanceof IPageData) {
            fillData((IPageData) list, isRefresh);
        } else if (list instanceof List) {
            fillData((List) list);
        }

    }

    /**
     * A plain list replaces all items and leaves paging state untouched; null is ignored.
     */
    public void fillData(List list) {
        if (list == null)
            return;
        adapter.setNewData(list);
    }

    public void fillData(IPageData iPageData, boolean isRefresh) {
        // Empty-response branch. For example, a load-more response with null records on page 3
        // keeps the items, ends the loading indicator and marks paging finished; a refresh
        // response with null records on page 1 only clears the list.
        if (iPageData == null || iPageData.getDatas() == null) {
            if (iPageData != null && iPageData.getCurrentPage() == 1)
                adapter.getData().clear();

            adapter.notifyDataSetChanged();
            if (!isRefresh) {
                loadMoreComplete();
                if (isFetch) {
                    adapter.setUpFetchEnable(false);
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        } else {
            List list = iPageData.getDatas();
            fillData(iPageData.isLastPage(), list, isRefresh);
        }
    }


    /**
     * Merges one non-null page: a refresh replaces the items, a load-more appends them, and
     * isLastPage stops further paging.
     */
    public void fillData(boolean isLastPage, List list, boolean isRefresh) {
        if (null == list)
            return;

        if (isFetch) {//倒序显示
            // Reverses in place, so the records inside the page object, which ObservableControl
            // also keeps, are reversed as well.
            Collections.reverse(list);
        }

        if (isRefresh) {
            adapter.setNewData(list);
            // With 10 items this scrolls to position 9, the newest entry after the reverse.
            if (isFetch && !list.isEmpty()) {//滚动到最底部
                recyclerView.smoothScrollToPosition(list.size() - 1);
            }
        } else {
            if (isFetch) {//插入到顶部
                // Older pages go above the items already shown.
                adapter.addData(0, list);
            } else {
                adapter.addData(list);
            }
            // Only load-more ends the loading indicator; refresh relies on Compeleted for the
            // spinner.
            loadMoreComplete();
        }

        if (isLastPage) {

            if (isFetch) {
                adapter.setUpFetchEnable(false);
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Clears whichever indicator the current mode uses, the up-fetch flag or the load-more footer.
     */
    private void loadMoreComplete() {
        if (isFetch) {
            adapter.setUpFetching(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public ListViewImp fetch(boolean isFetch) {
        this.isFetch = isFetch;
        return this;
    }

    /**
     * In fetch mode up-fetch is enabled even when b is false, but its listener is set only when b
     * is true; ordinary load-more follows b in both modes.
     */
    public ListViewImp enableLoadMore(boolean b) {

        if (isFetch) {
            adapter.setUpFetchEnable(true);
            if (b) {
                adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
                    @Override
                    public void onUpFetch() {
                        // Marks the adapter as up-fetching before the request; loadMoreComplete
                        // clears the flag when a page arrives.
                        adapter.setUpFetching(true);
                        onLoadMore();
                    }
                });
            }
        }

        adapter.setEnableLoadMore(b);
        if (b) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    onLoadMore();
                }
            }, recyclerView);
        } else {
            adapter.setOnLoadMoreListener(null, recyclerView);
        }

        return this;
    }

    public ListViewImp defaultInit() {
        enableSwipe(true);
        enableLoadMore(true);
        return this;
    }

    public ListViewImp defaultInit2() {
        enableSwipe(false);
        enableLoadMore(true);
        return this;
    }

    /**
     * Enables swipe and load-more, then requests page 1 at once.
     */
    public ListViewImp defaultRefresh() {
        defaultInit();
        onRefresh();
        return this;
    }

    public void setRefreshInterface(refreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }

    public interface refreshInterface {
        public void refreshData();
    }


}
