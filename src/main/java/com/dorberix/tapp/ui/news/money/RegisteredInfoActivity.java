/*
 * Loads registration rows for one month from the server and shows them through a new
 * RegisterListAdapter each time. The month starts as today's and later comes from a year-month
 * picker or from the adapter calling queryreginfo. Every reply, including empty and failed ones,
 * goes through LoadView, which refills shopLists, totals the counts and chooses between the list's
 * own headers and the fixed header.
 */
package com.dorberix.tapp.ui.news.money;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ReginfoBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.widget.pickerview.TimePickerDialog;
import com.dorberix.tapp.core.widget.pickerview.data.Type;
import com.dorberix.tapp.core.widget.pickerview.listener.OnDateSetListener;
import com.dorberix.tapp.core.widget.profit.ExpandableStickyListHeadersListView;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.adapter.money.RegisterListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 注册信息: the month's registrations day by day (direct and indirect), for the month picked in the
 * year-month dialog (the current month at first); each query replaces the whole list.
 */
public class RegisteredInfoActivity extends BaseActivity implements OnDateSetListener {

    private ExpandableStickyListHeadersListView registerListview;
    private RelativeLayout relHeader;
    private TextView itemHeaderTime;
    private TextView itemMoney;
    /**
     * Built once in initView and shown again on each tap of the choice icon.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Yields a four-digit year, a hyphen and a two-digit month in the default locale; it is used
     * only from initView and onDateSet, both on the UI thread.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    /**
     * Reused across queries: LoadView clears and refills this same list and hands it to each new
     * adapter.
     */
    private List<ReginfoBean.RowsBean> shopLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("注册信息");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerListview = findViewById(R.id.register_listview);
        relHeader = findViewById(R.id.rel_header);
        itemHeaderTime = findViewById(R.id.itemHeader_time);
        itemMoney = findViewById(R.id.item_money);
        // setCallBack(this) routes the time chosen in the dialog to onDateSet below.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false)
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.textcolor))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(12)
                .build();
        findViewById(R.id.im_Choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag names the dialog fragment in the fragment manager.
                mDialogAll.show(getSupportFragmentManager(), "year_month");
            }
        });
        // The first load uses the current month, formatted in the same way as a picked one.
        queryreginfo(sf.format(new Date()));
    }

    /**
     * Called with "yyyy-MM", here and by the list headers' month picker (RegisterListAdapter).
     * Empty and failed replies clear the list, so no other month's data stays shown.
     */
    public void queryreginfo(final String querytime) {
        NyManage.getInstance(this).queryreginfo(querytime, new JsonCallback<ReginfoBean>() {
            @Override
            public void onSuccess(ReginfoBean bean) {
                // LoadView accepts a null row list and treats it as an empty month.
                LoadView(bean.getRows(), querytime);
            }

            @Override
            public void OnNullData(int code, String msg) {
                LoadView(null, querytime);
            }

            @Override
            public void onFailure(String msg) {
                // LoadView has just written 总注册0 here; a failure then blanks it, so only an empty
                // reply shows a zero total.
                LoadView(null, querytime);
                itemMoney.setText("");
            }
        });
    }

    /**
     * The headers show the month's total of direct and indirect registrations; with no rows the
     * fixed header shows it with the month asked for.
     */
    private void LoadView(List<ReginfoBean.RowsBean> rows, String querytime) {
        // Worked example: rows with regcount 3 and inregcount 1, and with 2 and 0, give a total of
        // 6.
        int total = 0;
        shopLists.clear();
        if (rows != null) {
            shopLists.addAll(rows);
            for (ReginfoBean.RowsBean row : rows) {
                total += row.getRegcount() + row.getInregcount();
            }
        }
        // A new adapter per query rather than an update of the old one; it gets the total as a
        // string for its headers.
        registerListview.setAdapter(new RegisterListAdapter(this, shopLists, "" + total));
        if (shopLists.size() > 0) {
            // Hidden when there are rows so it does not sit above the list's own headers.
            relHeader.setVisibility(View.GONE);
        } else {
            relHeader.setVisibility(View.VISIBLE);
            itemMoney.setText("总注册" + total);
            itemHeaderTime.setText(querytime);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Only the year and month of the picked time survive formatting.
        queryreginfo(sf.format(new Date(millseconds)));
    }
}
