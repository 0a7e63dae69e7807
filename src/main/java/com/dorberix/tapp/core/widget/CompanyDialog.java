/*
 * Shows a full-width grid of strings anchored to the bottom of the screen and reports the one
 * picked. The constructor builds a CompanyAdapter over the list, passes ALL to it unchanged, and
 * wires grid taps to onItemClick. onItemClick hands the string at the tapped position to the
 * ItemClickListener and then closes the dialog. Tapping outside or on the dismiss icon closes the
 * dialog without a callback.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.adapter.CompanyAdapter;
import com.dorberix.tapp.core.clickListener.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜单弹出框
 */
public class CompanyDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Context context;
    private GridView menuGrid;
    private ItemClickListener Menu_Item;
    private List<String> stringList;
    private CompanyAdapter companyAdapter;

    public CompanyDialog(Context context, List<String> stringList, String ALL, ItemClickListener Menu_Item) {
        super(context, R.style.dialog);
        setContentView(R.layout.commom);
        this.context = context;
        this.Menu_Item = Menu_Item;
        this.stringList = stringList;
        setProperty();
        menuGrid = findViewById(R.id.GridView_toolbar);
        companyAdapter=new CompanyAdapter(context,stringList,ALL);
        menuGrid.setAdapter(companyAdapter);
        menuGrid.setOnItemClickListener(this);
        setCanceledOnTouchOutside(true);
        ImageView im_dismiss=findViewById(R.id.im_dismiss);
        im_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Anchors the dialog to the bottom edge at full screen width; its height follows the content.
     */
    private void setProperty() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 创建GridView数据源
     */
    public SimpleAdapter getMenuAdapter(List<String> list) {
        ArrayList<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemText", list.get(i));
            data_list.add(map);
        }
        SimpleAdapter sim_adapter = new SimpleAdapter(context, data_list, R.layout.item_company,
                new String[]{"itemText"}, new int[]{R.id.item_text});
        return sim_adapter;
    }

    /**
     * position indexes stringList directly. This matches only while the grid's adapter shows the
     * same list in the same order.
     */
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Menu_Item.ItemClickListener(stringList.get(position));
        dismiss();
    }

}
