/*
 * Bottom, full-width dialog whose grid shows the names of the given goods types, with the current
 * name passed to the grid adapter. A tap outside, the dismiss view or a chosen type closes it.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.adapter.CompanyAdapter;
import com.dorberix.tapp.core.clickListener.TypeClickListener;
import com.dorberix.tapp.core.utils.PublicData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom grid of goods types with the current one shown chosen; a tap hands the type's name and id
 * to the listener and closes.
 */
public class GoodsTypeDialog extends Dialog {

    public GoodsTypeDialog(Context context, final List<PublicData.GoodstypeBean> goodsTypes, String current,
                           final TypeClickListener listener) {
        super(context, R.style.dialog);
        setContentView(R.layout.commom);
        // Gravity and size are set on the window after setContentView, pinning the dialog to the
        // bottom edge at full screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        // Names are copied in list order, so a grid position indexes goodsTypes directly.
        List<String> names = new ArrayList<>();
        for (PublicData.GoodstypeBean type : goodsTypes) {
            names.add(type.getName());
        }
        GridView grid = findViewById(R.id.GridView_toolbar);
        grid.setAdapter(new CompanyAdapter(context, names, current));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener gets the name and id of the type at the tapped position before the
                // dialog closes.
                listener.TypeClickListener(goodsTypes.get(position).getName(), goodsTypes.get(position).getId());
                dismiss();
            }
        });
        findViewById(R.id.im_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
