/*
 * Row holder for a RecyclerView that finds each child view by id once and caches it. Its setters
 * return the holder itself, so a convert method can chain several of them on one row.
 */
package com.cyvevo.refreshlayout.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of a CommonRecyclerAdapter. Looks its views up once and sets them in chained calls.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id, filled on first lookup; it lives as long as the holder, which is
     * reused for many rows.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id not found in the row is stored as null, so that lookup searches the row again
        // every time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast. A caller expecting the wrong view type gets a ClassCastException at its
        // assignment, as setText does on a view that is not a TextView.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resourceId) {
        ImageView view = getView(viewId);
        view.setImageResource(resourceId);
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** A click on the whole row. */
    public ViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
