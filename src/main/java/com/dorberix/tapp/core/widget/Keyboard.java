/*
 * Grid view of three columns that turns an array of key labels into cells and forwards each tap
 * with its position and label. setKeyboardKeys must be called before any keys appear; until then
 * the array is empty and the grid has no cells.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

/**
 * An on-screen key pad of three columns; each tap reports the key's position in the array given to
 * setKeyboardKeys and its text.
 */
public class Keyboard extends GridView {

    /**
     * Starts as an empty array rather than null, before setKeyboardKeys runs.
     */
    private String[] keys = new String[0];
    private OnClickKeyboardListener listener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Grid positions match array indexes because the adapter lists keys in order;
                    // a tap with no listener set is dropped.
                    listener.onKeyClick(position, keys[position]);
                }
            }
        });
    }

    public void setKeyboardKeys(String[] keys) {
        this.keys = keys;
        // Each call replaces the adapter, which rebuilds every cell from the new array.
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return Keyboard.this.keys.length;
            }

            @Override
            public Object getItem(int position) {
                return Keyboard.this.keys[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused and only their label is reset; new cells are inflated
                // from the key layout.
                View view = convertView != null ? convertView : View.inflate(getContext(), R.layout.item_keyboard, null);
                ((TextView) view.findViewById(R.id.tv_key)).setText(Keyboard.this.keys[position]);
                return view;
            }
        });
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }
}
