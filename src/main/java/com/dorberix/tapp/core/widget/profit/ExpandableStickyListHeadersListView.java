/*
 * Stacks a divider-less ListView under a FrameLayout that holds one header view. SectionAdapter
 * feeds the list and puts a header above the first row of each run of equal header ids. On each
 * scroll and each data change, updateSticky finds the header id of the first visible row, builds a
 * new pinned header when that id changes, and slides the pinned box up as the next group's header
 * nears it.
 */
package com.dorberix.tapp.core.widget.profit;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list whose rows are grouped by the adapter's header ids: each group starts with its header,
 * and the header of the group at the top stays pinned above the rows while they scroll, pushed up
 * by the next group's header.
 */
public class ExpandableStickyListHeadersListView extends FrameLayout {

    private final ListView list;
    private final FrameLayout stickyBox;
    private StickyListHeadersAdapter adapter;
    private SectionAdapter section;
    private View stickyView;
    /**
     * Header id and position the pinned view was built for; a position of -1 forces a rebuild on
     * the next update.
     */
    private long stickyId;
    private int stickyPosition = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            section.notifyDataSetChanged();
            // Header content can change while its id stays the same, so the position is reset to
            // make the pinned view rebuild.
            stickyPosition = -1;
            updateSticky();
        }
    };

    public ExpandableStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setDivider(null);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stickyBox = new FrameLayout(context);
        addView(stickyBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateSticky();
            }
        });
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must be non-null, since it is used here without a check.
        adapter.registerDataSetObserver(observer);
        stickyPosition = -1;
        section = new SectionAdapter();
        list.setAdapter(section);
        updateSticky();
    }

    private boolean startsGroup(int position) {
        // A group is a run of adjacent rows with equal ids; the same id split by another id makes
        // two groups, each with its own header.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private void updateSticky() {
        if (adapter == null || adapter.getCount() == 0) {
            stickyBox.setVisibility(GONE);
            return;
        }
        // Clamped to the last row in case the list's first visible position is past the adapter's
        // current count.
        int first = Math.min(list.getFirstVisiblePosition(), adapter.getCount() - 1);
        long id = adapter.getHeaderId(first);
        if (stickyPosition == -1 || id != stickyId) {
            // The previous pinned view is offered back for reuse, the way a list offers its
            // convertView.
            stickyView = adapter.getHeaderView(first, stickyView, stickyBox);
            stickyBox.removeAllViews();
            stickyBox.addView(stickyView);
            stickyId = id;
            stickyPosition = first;
        }
        stickyBox.setVisibility(VISIBLE);
        // The next group's header pushes the pinned one up as it reaches it.
        float offset = 0;
        // This is the second visible row; when it starts a group, its top is where that group's
        // header begins.
        View next = list.getChildAt(1);
        if (next != null && first + 1 < adapter.getCount() && startsGroup(first + 1)) {
            // Example: a 40 px box with the next header's top at 25 px moves up 15 px; with the
            // top at 60 px, min keeps the offset at 0.
            offset = Math.min(0, next.getTop() - stickyBox.getHeight());
        }
        stickyBox.setTranslationY(offset);
    }

    /**
     * Each row of the inner list: the adapter's row, below its group's header when it starts one.
     */
    private class SectionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is built on each call and convertView is ignored, so a recycled row
            // never keeps a header from another position.
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            if (startsGroup(position)) {
                row.addView(adapter.getHeaderView(position, null, row));
            }
            row.addView(adapter.getView(position, null, row));
            return row;
        }
    }
}
