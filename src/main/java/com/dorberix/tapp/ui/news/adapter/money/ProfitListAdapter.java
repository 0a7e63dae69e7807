/*
 * Feeds a sticky-header list of daily profit rows for MyProfitActivity. Each row shows the day of
 * the month and the direct, indirect and total profit. Rows are grouped by a header id computed
 * from each row's date. Every header shows the formatted date, the total passed to the constructor
 * and a picker button. The year-month picker is built once in the constructor; a picked time is
 * formatted as yyyy-MM and passed to the activity's queryprofittotal.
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
import com.dorberix.tapp.bean.Profit;
import com.dorberix.tapp.core.widget.pickerview.TimePickerDialog;
import com.dorberix.tapp.core.widget.pickerview.data.Type;
import com.dorberix.tapp.core.widget.pickerview.listener.OnDateSetListener;
import com.dorberix.tapp.ui.news.money.MyProfitActivity;
import com.dorberix.tapp.ui.news.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProfitListAdapter extends BaseAdapter implements StickyListHeadersAdapter, OnDateSetListener, com.dorberix.tapp.core.widget.profit.StickyListHeadersAdapter {
    /**
     * Rows are read by position, and each date is parsed as yyyy-MM-dd.
     */
    private List<Profit.ProfitmonthdatasBean> shopList;
    /**
     * Reassigned on every getView call; it only carries the holder of the row being built.
     */
    private ViewHolder mViewHolder;
    private MyProfitActivity context;
    private static final String TAG = "ShopListAdapter";
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Formats picked times as year-month, using the default locale and time zone.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    /**
     * Shown unchanged in every header, after its label.
     */
    private String thismonthprofitby;

    public ProfitListAdapter(MyProfitActivity context, List<Profit.ProfitmonthdatasBean> shopList, String thismonthprofitby) {
        this.context = context;
        this.shopList = shopList;
        this.thismonthprofitby = thismonthprofitby;

        // Built once and reused for every header click. Its callback is the activity, and it shows
        // only the year and month wheels.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(context)
                .setCancelStringId("取消")
                .setSureStringId("确定")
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
        // A new view is inflated and its child views are cached in the tag only when there is no
        // view to recycle; otherwise the cached holder is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profit_list, null, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            mViewHolder.tv_profit = (TextView) convertView.findViewById(R.id.tv_profit);
            mViewHolder.tv_regcount = (TextView) convertView.findViewById(R.id.tv_regcount);
            mViewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Shows the last two characters of the date, so a date ending in "-07" shows "07". The
        // date must have at least two characters.
        mViewHolder.tv_day.setText(shopList.get(position).getDate().substring(shopList.get(position).getDate().length() - 2, shopList.get(position).getDate().length()));
        // The direct and indirect profit each follow their label.
        mViewHolder.tv_regcount.setText("直接 " + shopList.get(position).getProfitvalue() + " 间接 " + shopList.get(position).getInprofitvalue());
        // The total is shown after a currency sign.
        mViewHolder.tv_money.setText("￥" + shopList.get(position).getTotalprofitvalue());
        return convertView;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_header_profit_list, null, false);
            mHeaderViewHolder = new HeaderViewHolder();
            mHeaderViewHolder.time = (TextView) convertView.findViewById(R.id.itemHeader_time);
            mHeaderViewHolder.item_money = (TextView) convertView.findViewById(R.id.item_money);
            mHeaderViewHolder.im_Choice = (ImageView) convertView.findViewById(R.id.im_Choice);
            convertView.setTag(mHeaderViewHolder);
        } else {
            mHeaderViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        String time = null;
        // Header text comes from DateUtils. If the date cannot be parsed as yyyy-MM-dd, the raw
        // date string is shown instead.
        try {
            time = DateUtils.getShopListHeader(shopList.get(position).getDate(), "yyyy-MM-dd");
        } catch (ParseException e) {
            time = shopList.get(position).getDate();
            e.printStackTrace();
        }
        mHeaderViewHolder.time.setText(time);
        // Every header shows the same constructor value, not a sum for its own group.
        mHeaderViewHolder.item_money.setText("总收益" + thismonthprofitby);
        // The listener is set again on each call, so a recycled header opens the same shared
        // picker.
        mHeaderViewHolder.im_Choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogAll.show(context.getSupportFragmentManager(), "year_month");
            }
        });
        return convertView;
    }

    TimePickerDialog mDialogAll;

    @Override
    public long getHeaderId(int position) {
        long headerId;
        try {
            // Rows with equal ids share a header, so this id decides the grouping. It is derived
            // from the date parsed as yyyy-MM-dd and read back as yyyy-MM.
            headerId = DateUtils.getMonthTime(shopList.get(position).getDate(), "yyyy-MM-dd", "yyyy-MM");
        } catch (ParseException e) {
            Log.e(TAG, "获取月份的ms错误：" + e.getMessage());
            // On a parse failure the row gets a fixed fallback id, so all unparseable rows carry
            // the same header id.
            headerId = 0X1234;
            e.printStackTrace();
        }
        return headerId;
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

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        context.queryprofittotal(getDateToString(millseconds));
    }

    /**
     * Any instant inside a month formats to that month's "yyyy-MM" text in the default time zone.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
