package com.dorberix.tapp.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The car-length grid. size is how many lengths came preselected (0 to 2) and first/second their
 * positions in the list, -1 for one that is not a listed length; with none preselected item 0,
 * "any length", is shown chosen.
 */
public class CarlenAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private int size, first, second;

    public CarlenAdapter(Context context, List<String> list, int size, int first, int second) {
        this.context = context;
        this.list = list;
        this.size = size;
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
        // With size 0, first and second are ignored and only item 0 is shown chosen. Otherwise
        // item 0 is chosen only when first or second is 0, and a -1 matches no cell, so an
        // unlisted length marks nothing.
        boolean chosen = size == 0 ? position == 0 : position == first || position == second;
        return ItemViews.item(context, convertView, list.get(position), chosen);
    }
}
