package com.dorberix.tapp.core.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

/**
 * The grid cell the pickers share (layout item_company): a framed label, drawn chosen or not in
 * the colours the dialogs also use when a cell is tapped.
 */
class ItemViews {

    static View item(Context context, View convertView, String text, boolean chosen) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_company, null);
        TextView textView = view.findViewById(R.id.item_text);
        textView.setText(text);
        // Background and text colour are set on every call, so a recycled cell never keeps the
        // other state's look.
        view.setBackgroundResource(chosen ? R.drawable.bg_round_select : R.drawable.bg_red_hollow_rectangle);
        textView.setTextColor(context.getResources().getColor(chosen ? R.color.theme : R.color.textcolor1));
        return view;
    }
}
