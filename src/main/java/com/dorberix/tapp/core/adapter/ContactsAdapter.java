/*
 * Feeds phone numbers into rows inflated from item_history, each a text label with a check-box
 * image to its left.
 */
package com.dorberix.tapp.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

import java.util.List;

/**
 * The phone numbers to pick from, each with a check box; the first starts ticked, as ContactsDiaglog
 * starts with it chosen.
 */
public class ContactsAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ContactsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
        // A recycled row is reused when given, so the text and the image are both reset for every
        // position.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_history, null);
        TextView textView = view.findViewById(R.id.item_text);
        textView.setText(list.get(position));
        // The tick depends on position alone, not on any stored choice, so tapping another row
        // does not move it; only row 0 is ever drawn ticked.
        Drawable drawable = context.getResources().getDrawable(position == 0 ? R.mipmap.checkbox_pressed : R.mipmap.checkbox_normal);
        // setCompoundDrawables draws nothing without bounds, so the image is first sized to its
        // own minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        return view;
    }
}
