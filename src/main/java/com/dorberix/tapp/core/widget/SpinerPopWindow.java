/*
 * Shows the given adapter's rows in a ListView that is the popup's whole content; a row tap closes
 * the popup and then reports the row's position to the listener.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorberix.tapp.core.adapter.SpinerAdapter;

/**
 * A drop-down list under a field: a tap reports the row to the listener and closes the list.
 */
public class SpinerPopWindow extends PopupWindow {

    public SpinerPopWindow(Context context, SpinerAdapter adapter, final SpinerAdapter.IOnItemSelectListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Only the position is passed, so the listener reads the row from its own data;
                // the listener must be non-null, as it is called without a check.
                listener.onItemClick(position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // With focusable and outside touch both enabled, a tap outside the popup or the Back key
        // closes it.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
