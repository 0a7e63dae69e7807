/*
 * Shows the custom car lengths as grid cells through ItemViews.item, marking at most two positions
 * chosen.
 */
package com.dorberix.tapp.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The grid of custom car lengths; first and second are the positions of preselected ones, -1 for
 * none.
 */
public class CustomlistAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Fixed after construction; when the list shifts, as PublicList.dropOldestCustom shifts it,
     * the new positions reach the grid only through a new adapter.
     */
    private int first, second;

    public CustomlistAdapter(Context context, List<String> list, int first, int second) {
        this.context = context;
        this.list = list;
        this.first = first;
        this.second = second;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Positions start at 0, so -1 in both matches no cell; if first equals second, one cell is
        // marked.
        return ItemViews.item(context, convertView, list.get(position), position == first || position == second);
    }
}
