/*
 * Shows each ChoiceCityBean's city name in its own row with a delete icon, and reports delete taps
 * by row position to a CityClickListener. The backing list can be swapped with updateList.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.bean.ChoiceCityBean;
import com.dorberix.tapp.core.clickListener.CityClickListener;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<ChoiceCityBean> citylist;
    private CityClickListener Menu_Item;

    public CityAdapter(Context context, List<ChoiceCityBean> citylist, CityClickListener Menu_Item) {
        this.context = context;
        this.citylist = citylist;
        this.Menu_Item = Menu_Item;
    }

    @Override
    public int getCount() {
        return citylist.size();
    }

    @Override
    public Object getItem(int position) {
        return citylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own delete listener bound to its position.
        View view = View.inflate(context, R.layout.item_city, null);//将布局文件赋给一个view
        TextView itemText = (TextView) view.findViewById(R.id.item_text);//然后在这个view里面找出各个控件，并进行填充或处理
        ImageView delete = (ImageView) view.findViewById(R.id.icon_delet);//然后在这个view里面找出各个控件，并进行填充或处理
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed on. The adapter itself never changes citylist, so
                // the row stays until a new list arrives through updateList.
                Menu_Item.CityClickListener(position);
            }
        });
        itemText.setText(citylist.get(position).getCityName());

        return view;
    }
    public void updateList(List<ChoiceCityBean> citylist1){
        // Swaps in the new list and asks the view to rebind, so the rows, and the positions their
        // delete icons report, follow the new list.
        citylist = citylist1;
        notifyDataSetChanged();
    }
}
