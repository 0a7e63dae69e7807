/*
 * Provides the same paged pull-to-refresh list logic as the activity base, but for fragments. Here
 * initView only finds the views, sets the listeners, shows the loading state and builds the
 * footer. The first load starts when NYBaseFragment.onViewCreated calls initData after initView,
 * which requests page 1. Subclasses implement loadData and set mAdapter. currentPage is reset by
 * onRefresh, raised by onLoadMore and stepped back by the error tips when a later page fails.
 */
package com.dorberix.tapp.ui.news.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorberix.tapp.R;
import com.dorberix.tapp.ui.news.utils.ResouceUtil;
import com.dorberix.tapp.ui.news.widget.FooterView;
import com.cyvevo.refreshlayout.DefaultRefreshLayout;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends NYBaseFragment implements DefaultRefreshLayout.OnReloadListener, SwipeRefreshLayout.OnRefreshListener, CommonRecyclerAdapter.OnLoadMoreListener {
    protected DefaultRefreshLayout mLayout;
    protected RecyclerView mRecyclerView;
    protected CommonRecyclerAdapter mAdapter;
    /**
     * Page 1 marks a first load or refresh; larger values come only from onLoadMore.
     */
    protected int currentPage = 1;
    protected List mList = new ArrayList<>();
    protected static final int PAGE_SIZE = 10;
    protected FooterView loadMoreView;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_list_layout;
    }

    @Override
    protected void initView(View view) {
        mLayout = findView(R.id.refresh_layout);
        // findView caches each lookup by id, so later calls for these ids skip the view search.
        mRecyclerView = findView(R.id.rc_list);

        mLayout.setColorSchemeColors(ResouceUtil.getColor(mContext,
                R.color.theme), ResouceUtil.getColor(mContext,
                R.color.colorTextRed));
        mLayout.setOnRefreshListener(this);
        mLayout.setOnReloadListener(this);
        mLayout.setStatus(DefaultRefreshLayout.LOADING);

        loadMoreView = new FooterView(mContext);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initData() {
        loadData(currentPage);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request; the error tips step currentPage back when a
        // load-more fails.
        loadData(++currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadData(currentPage);
    }


    protected abstract void loadData(int currentPage);

    @Override
    public void onReload(View v, int status) {
        reload();
    }

    protected void reload() {
        mLayout.setStatus(DefaultRefreshLayout.LOADING);
        // Shows loading first, then refreshes from page 1 after a one-second delay.
        mLayout.postDelayed(() -> {
            onRefresh();
        }, 1000);
    }

    protected void dataErrorTip() {
        // Without list content the whole layout shows the error state; with content, a failed page
        // 4 reports failure in the footer and leaves currentPage at 3.
        if (!isData()) {
            mLayout.setStatus(DefaultRefreshLayout.ERROR);
        } else {
            if (currentPage != 1) {
                loadMoreView.loadFailed();
                currentPage--;
            }
            mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
        }
    }

    protected void netErrorTip() {
        // Same rollback as dataErrorTip, but an empty list shows the no-network state instead.
        if (!isData()) {
            mLayout.setStatus(DefaultRefreshLayout.NO_NETWORK);
        } else {
            if (currentPage != 1) {
                loadMoreView.loadFailed();
                currentPage--;
            }
            mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
        }
    }

    protected boolean isData() {
        // Data exists only when the adapter reports more than one item.
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }
}
