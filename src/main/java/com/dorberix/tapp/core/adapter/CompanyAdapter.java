/*
 * Backs a grid of plain names, drawing each cell through ItemViews.item in the shared chosen or
 * unchosen style.
 */
package com.dorberix.tapp.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A grid of names with the one equal to current shown chosen.
 */
public class CompanyAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Fixed at construction, so showing a different choice needs a new adapter.
     */
    private String current;

    public CompanyAdapter(Context context, List<String> list, String current) {
        this.context = context;
        this.list = list;
        this.current = current;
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
        // equals is called on the list item, so a null current marks no cell chosen, and every
        // duplicate of current is drawn chosen.
        return ItemViews.item(context, convertView, list.get(position), list.get(position).equals(current));
    }
}
