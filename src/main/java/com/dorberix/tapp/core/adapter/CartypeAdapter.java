package com.dorberix.tapp.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorberix.tapp.core.utils.PublicData;

import java.util.List;

/**
 * The car-type grid. size is how many types came preselected (0 to 3) and first/second/third their
 * positions, -1 where an id matched nothing; with none preselected item 0, "any type", is shown
 * chosen.
 */
public class CartypeAdapter extends BaseAdapter {

    private Context context;
    private List<PublicData.CartypeBean> list;
    private int size, first, second, third;

    public CartypeAdapter(Context context, List<PublicData.CartypeBean> list, int size, int first, int second, int third) {
        this.context = context;
        this.list = list;
        this.size = size;
        this.first = first;
        this.second = second;
        this.third = third;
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
        // With size 0 only item 0 is chosen, whatever first, second and third hold. Otherwise the
        // three are tested alike, so a -1 for an unmatched id marks nothing and a repeated
        // position marks one cell.
        boolean chosen = size == 0 ? position == 0 : position == first || position == second || position == third;
        return ItemViews.item(context, convertView, list.get(position).getName(), chosen);
    }
}
