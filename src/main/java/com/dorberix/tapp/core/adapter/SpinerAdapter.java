/*
 * Rows are inflated from item_dialog_call; refreshData swaps in a new list together with the index
 * to highlight, then asks the view to redraw.
 */
package com.dorberix.tapp.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

import java.util.List;

/**
 * The list of a drop-down (SpinerPopWindow): plain rows with the selected one in the theme
 * colour.
 */
public class SpinerAdapter extends BaseAdapter {

    /**
     * Reports a tapped row by its position; nothing in this adapter calls it.
     */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private Context context;
    private List<String> list;
    /**
     * -1 matches no position, so no row is highlighted until refreshData sets an index.
     */
    private int selected = -1;

    public SpinerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * selIndex is not checked against the new list's size; a value outside it just highlights no
     * row.
     */
    public void refreshData(List<String> list, int selIndex) {
        this.list = list;
        selected = selIndex;
        // Without this the attached list keeps drawing the old rows and count.
        notifyDataSetChanged();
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
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_dialog_call, null);
        TextView textView = view.findViewById(R.id.tv_call);
        textView.setText(list.get(position));
        // The colour is set on every call, not only for the selected row, because a recycled row
        // may still carry the theme colour from an earlier position.
        textView.setTextColor(context.getResources().getColor(position == selected ? R.color.theme : R.color.textcolor1));
        return view;
    }
}
