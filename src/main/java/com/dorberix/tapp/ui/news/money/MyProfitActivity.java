/*
 * Shows the user's profit summary for one calendar month and lets them pick another month.
 * initView sets up the toolbar, requests the current month as a "yyyy-MM" key, and builds a
 * year-and-month picker that the choice icon opens. onDateSet formats the picked time into the
 * same key and requests again. Each response either fills the totals, registration counts and
 * per-month list through LoadView, or blanks them through clearView. The header row stands in for
 * the list when there are no rows. shopLists is the one list the adapter displays, and it is
 * refilled in place.
 */
package com.dorberix.tapp.ui.news.money;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.Profit;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.widget.pickerview.TimePickerDialog;
import com.dorberix.tapp.core.widget.pickerview.data.Type;
import com.dorberix.tapp.core.widget.pickerview.listener.OnDateSetListener;
import com.dorberix.tapp.core.widget.profit.ExpandableStickyListHeadersListView;
import com.dorberix.tapp.core.widget.profit.ProfitBean;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.adapter.money.ProfitListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyProfitActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_myranking)
    TextView tvMyranking;
    @BindView(R.id.profit_listview)
    ExpandableStickyListHeadersListView profitListview;
    @BindView(R.id.directprofit)
    TextView directprofit;
    @BindView(R.id.indirectprofit)
    TextView indirectprofit;
    @BindView(R.id.tv_regcount)
    TextView tvRegcount;
    @BindView(R.id.tv_inregcount)
    TextView tvInregcount;
    @BindView(R.id.itemHeader_time)
    TextView itemHeaderTime;
    @BindView(R.id.item_money)
    TextView itemMoney;
    @BindView(R.id.im_Choice)
    ImageView imChoice;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    /**
     * Recreated on every successful load; stays null until the first one, which is why clearView
     * checks it.
     */
    private ProfitListAdapter adapter;
    TimePickerDialog mDialogAll;
    /**
     * Same pattern as the one used in initView, so a picked month and the current month produce
     * keys of the same shape, year then two-digit month.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    /**
     * The raw list from the latest successful response; may be null.
     */
    private List<Profit.ProfitmonthdatasBean> shopList;
    /**
     * The adapter's backing list; it is cleared and refilled, never replaced, so the adapter and
     * this field always refer to the same list.
     */
    private List<Profit.ProfitmonthdatasBean> shopLists = new ArrayList<>();
    /**
     * Month total passed to the adapter and shown in the header when the month has no rows.
     */
    private String thismonthprofitby = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("我的收益");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM");
        // The first request is for the month containing the current time.
        String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));

        queryprofittotal(date);
        // mDialogAll is assigned a few lines below; a click cannot be handled before initView
        // returns, so it is set by the time this runs.
        imChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogAll.show(getSupportFragmentManager(), "year_month");
            }
        });

        // The picker reports the chosen time through this activity's onDateSet; with YEAR_MONTH
        // only year and month wheels are shown, and setCyclic(false) keeps them from wrapping
        // around.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false) //是否循环滚动
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.textcolor))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(12)
                .build();


    }

    /**
     * Builds five beans named "0" through "4", each stamped with the same time.
     */
    private List<ProfitBean> createTempData(String time) {
        List<ProfitBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ProfitBean bean = new ProfitBean();
            bean.setName(String.valueOf(i));
            bean.setCheckedTime(time);
            list.add(bean);
        }
        return list;

    }

    /**
     * querytime is final because the callbacks use it later to label the header with the month
     * that was asked for.
     */
    public void queryprofittotal(final String querytime) {
        NyManage.getInstance(this).getmyprofit(querytime, new JsonCallback<Profit>() {
            @Override
            public void onSuccess(Profit profit) {
                LoadView(profit, querytime);
            }

            // Empty and failed responses clear the display, so no other month's data stays shown.
            @Override
            public void OnNullData(int code, String error) {
                clearView(querytime);
            }

            @Override
            public void onFailure(String result) {
                clearView(querytime);
            }
        });
    }

    /**
     * Blanks every figure and empties the list, but keeps the header visible with the requested
     * month and an empty amount, so the user still sees which month was asked for.
     */
    private void clearView(String querytime) {
        tvMyranking.setText("");
        directprofit.setText("");
        indirectprofit.setText("");
        tvRegcount.setText("");
        tvInregcount.setText("");
        shopLists.clear();
        // Without a successful load there is no adapter yet, and shopLists is not shown anywhere
        // that needs a refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        relHeader.setVisibility(View.VISIBLE);
        itemMoney.setText("");
        itemHeaderTime.setText(querytime);
    }

    /**
     * Fills the summary text views, then rebuilds the adapter over shopLists with this month's
     * total. Rows are shown when the response has any; otherwise the header shows the total and
     * the month.
     */
    public void LoadView(Profit profit, String querytime) {
        tvMyranking.setText(profit.getProfittotal());
        directprofit.setText(profit.getDirectprofit());
        indirectprofit.setText(profit.getIndirectprofit());
        tvRegcount.setText("注册" +profit.getRegcount());
        tvInregcount.setText("注册" + profit.getInregcount());
        thismonthprofitby = profit.getThismonthprofitby();
        // Cleared before anything is added, so rows from a previously shown month never mix with
        // this one.
        shopLists.clear();
        shopList = profit.getProfitmonthdatas();
        adapter = new ProfitListAdapter(MyProfitActivity.this, shopLists, thismonthprofitby);
        profitListview.setAdapter(adapter);
        // A null list is treated the same as an empty one, and both lead to the header branch.
        if (shopList != null && shopList.size() > 0) {
            shopLists.addAll(shopList);
            adapter.notifyDataSetChanged();
            relHeader.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
            relHeader.setVisibility(View.VISIBLE);
            itemMoney.setText("总收益" + thismonthprofitby);
            itemHeaderTime.setText(querytime);

        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time becomes a "yyyy-MM" key, so the query is for the whole month whatever
        // day the picker reported.
        queryprofittotal(getDateToString(millseconds));

    }

    /**
     * Turns epoch milliseconds into a month key using the shared sf format, in the device's
     * default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }



}
