package com.dorberix.tapp.toolutils;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

/**
 * Lets the pull-to-refresh start only when the collapsing header is fully open and the list is at
 * its top; otherwise a pull down first scrolls the list and opens the header.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Kept so update() can check a running refresh and re-enable the SwipeRefreshLayout.
     */
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    /**
     * Counts as open until the first offset report arrives.
     */
    private boolean appBarExpanded = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        // Only the offset listener is registered here; the caller adds this to the RecyclerView
        // for onScrolled to run.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the header is fully open. Any collapse gives a negative offset.
        appBarExpanded = verticalOffset == 0;
        update();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    /**
     * canScrollVertically(-1) is false only when the list is at its top.
     */
    private void update() {
        // Disabling a SwipeRefreshLayout stops its spinner, so a running refresh keeps it enabled.
        swipeRefreshLayout.setEnabled(swipeRefreshLayout.isRefreshing()
                || appBarExpanded && !recyclerView.canScrollVertically(-1));
    }
}
