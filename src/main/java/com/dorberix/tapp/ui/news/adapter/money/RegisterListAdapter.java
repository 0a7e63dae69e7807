/*
 * Backs a sticky-header list of daily registration rows and groups rows of the same month under
 * one header. Each row shows the day taken from its date, plus its direct and indirect counts.
 * getHeaderId maps a row's date to its month, so neighbouring rows with equal ids share a header,
 * and getHeaderView renders that month with a fixed total text. Tapping a header's image opens a
 * year-month picker built once in the constructor. A picked date, formatted as yyyy-MM, goes back
 * to the activity's queryreginfo to load that month.
 */
package com.dorberix.tapp.ui.news.adapter.money;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ReginfoBean;
import com.dorberix.tapp.core.widget.pickerview.TimePickerDialog;
import com.dorberix.tapp.core.widget.pickerview.data.Type;
import com.dorberix.tapp.core.widget.pickerview.listener.OnDateSetListener;
import com.dorberix.tapp.ui.news.money.RegisteredInfoActivity;
import com.dorberix.tapp.ui.news.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RegisterListAdapter extends BaseAdapter implements StickyListHeadersAdapter, com.dorberix.tapp.core.widget.profit.StickyListHeadersAdapter, OnDateSetListener {
    private static final String TAG = "ShopListAdapter";

    private RegisteredInfoActivity context;
    private List<ReginfoBean.RowsBean> shopList;
    /**
     * These single holder fields are reassigned on every getView or getHeaderView call, so they
     * only describe the view being bound at that moment.
     */
    private ViewHolder mViewHolder;
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Appended to every header's total label, so each month group shows the same value; it is not
     * derived from the rows.
     */
    private String thismonthprofitby;

    public RegisterListAdapter(RegisteredInfoActivity context, List<ReginfoBean.RowsBean> shopList,String thismonthprofitby) {
        this.context = context;
        this.shopList = shopList;
        this.thismonthprofitby = thismonthprofitby;

        // The picker's callback is the activity passed in, and Type.YEAR_MONTH limits it to year
        // and month wheels; the one instance is shared by every header click.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(context)
                .setCancelStringId( "取消")
                .setSureStringId( "确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false)
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.textcolor))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its holder in the view tag, so the findViewById lookups run only
        // when a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profit_list, null, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tv_day = convertView.findViewById(R.id.tv_day);
            mViewHolder.tv_profit = convertView.findViewById(R.id.tv_profit);
            mViewHolder.tv_regcount = convertView.findViewById(R.id.tv_regcount);
            mViewHolder.tv_money = convertView.findViewById(R.id.tv_money);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Keeps the last two characters of the date, which for a yyyy-MM-dd value is the day of
        // month; a date shorter than two characters would throw here.
        mViewHolder.tv_day.setText(shopList.get(position).getDate().substring(shopList.get(position).getDate().length()-2,shopList.get(position).getDate().length()));
        mViewHolder.tv_regcount.setText("直接注册"+shopList.get(position).getRegcount()+"  间接注册"+shopList.get(position).getInregcount());
        // The leading empty string turns the combined count into text, so setText shows it rather
        // than treating a numeric value as a string resource id.
        mViewHolder.tv_money.setText(""+(shopList.get(position).getRegcount()+shopList.get(position).getInregcount()));


        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_header_profit_list, null, false);
            mHeaderViewHolder = new HeaderViewHolder();
            mHeaderViewHolder.time = convertView.findViewById(R.id.itemHeader_time);
            mHeaderViewHolder.item_money = convertView.findViewById(R.id.item_money);
            mHeaderViewHolder.im_Choice = convertView.findViewById(R.id.im_Choice);

            convertView.setTag(mHeaderViewHolder);
        } else {
            mHeaderViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        String time;
        // If the date cannot be parsed, the header shows the raw date string instead of failing
        // the bind.
        try {
            time = DateUtils.getShopListHeader(shopList.get(position).getDate(), "yyyy-MM-dd");
        } catch (ParseException e) {
            time = shopList.get(position).getDate();
            e.printStackTrace();
        }
        mHeaderViewHolder.time.setText(time);
        mHeaderViewHolder.item_money.setText("总注册" + thismonthprofitby);
        // Each bind replaces the earlier listener, so a recycled header still opens the picker
        // only once per tap.
        mHeaderViewHolder.im_Choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogAll.show(context.getSupportFragmentManager(),
                        "year_month");
            }
        });

        return convertView;
    }

    /**
     * 返回相同的id，以便合并同一组
     */
    @Override
    public long getHeaderId(int position) {
        // Fallback id used when parsing fails, which puts every row with an unparseable date into
        // one shared group.
        long id = 0x1234;
        try {
            //不能设置position为条件，而是日期，当不同的item的月份相同时，表示为同一组
            id = DateUtils.getMonthTime(shopList.get(position).getDate(), "yyyy-MM-dd", "yyyy-MM");
        } catch (ParseException e) {
            Log.e(TAG, "获取月份的ms错误：" + e.getMessage());
            e.printStackTrace();
        }
        return id;
    }


    class ViewHolder {
        TextView tv_day;
        TextView tv_profit;
        TextView tv_regcount;
        TextView tv_money;
    }

    class HeaderViewHolder {
        TextView time;
        TextView item_money;
        ImageView im_Choice;
    }


    /**
     * Assigned in the constructor; the field has no initializer, so that assignment is not
     * overwritten.
     */
    TimePickerDialog mDialogAll;
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Formats to year and month only, in the default locale and time zone; this is the string form
     * queryreginfo receives.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        context.queryreginfo(getDateToString(millseconds));
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
