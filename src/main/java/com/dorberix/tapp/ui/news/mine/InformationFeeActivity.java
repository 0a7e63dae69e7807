/*
 * Lists the user's information-fee records on top of BaseListActivity's paging. initData builds
 * the adapter, requests the record count, and then hands over to the base class. loadData, the
 * base class's page hook, fetches one page, fills the shared mList and sets the refresh layout's
 * status. getCount fills the count label on its own, and its outcome does not affect the list.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvevo.refreshlayout.DefaultRefreshLayout;
import com.google.gson.JsonObject;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.WaybillListBean;
import com.dorberix.tapp.core.utils.DateUtils;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.base.BaseListActivity;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;
import com.cyvevo.refreshlayout.base.ViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * 信息费: how many information-fee records the user has, and the records page by page (the
 * waybill, its driver and its fee).
 */
public class InformationFeeActivity extends BaseListActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_fee;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("信息费");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(view -> finish());
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        // initAdapter runs first so that mAdapter and its load-more wiring exist before anything
        // super.initData does.
        initAdapter();
        getCount();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are drawn from mList, the base class's list that loadData fills, using the waybill
        // row layout.
        mAdapter = new CommonRecyclerAdapter<WaybillListBean.ListBean>(mContext, mList, R.layout.fragment_all_waybill_layout) {
            @Override
            public void convert(ViewHolder holder, WaybillListBean.ListBean item, int pos) {
                // createtime is turned into a date string by DateUtils.longToDate. A status of 1
                // shows the bg_ysz badge, and any other value shows bg_ywc.
                holder.setText(R.id.tv_time, DateUtils.longToDate(item.createtime))
                        .setText(R.id.tv_title, item.address)
                        .setText(R.id.tv_information, "承运司机： " + item.driverinfo)
                        .setText(R.id.tv_money, "信息费： ¥" + item.price)
                        .setImageResource(R.id.iv_status, item.status == 1 ? R.drawable.bg_ysz : R.drawable.bg_ywc);
            }
        };
        // The activity itself is the load-more listener, and the base class's loadMoreView becomes
        // the list's footer.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getCount() {
        NyManage.getInstance(mContext).getInformationNub(new JsonCallback<JsonObject>() {
            // count must be a number in the reply; for example, 5 reads 共5条信息费记录. A reply without
            // count throws when the label is filled.
            @Override
            public void onSuccess(JsonObject data) {
                ((TextView) findViewById(R.id.tv_information_count)).setText("共" + data.get("count").getAsInt() + "条信息费记录");
            }

            // A failed or empty count request leaves the label as the layout has it; the list
            // loads regardless.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void OnNullData(int code, String msg) {
            }
        });
    }

    @Override
    protected void loadData(int currentPage) {
        NyManage.getInstance(mContext).getInformation(currentPage, PAGE_SIZE, new JsonCallback<WaybillListBean>() {
            @Override
            public void onSuccess(WaybillListBean bean) {
                // SUCCESS is set first and is replaced by EMPTY if page 1 comes back with no rows.
                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                List<WaybillListBean.ListBean> models = bean.list;
                // Page 1 replaces what is shown; later pages append.
                if (currentPage == 1) {
                    mList.clear();
                    if (models.isEmpty()) {
                        mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        return;
                    }
                }
                // On a later page an empty list adds nothing, and stopLoadingRefreshing then
                // receives 0.
                mList.addAll(models);
                mAdapter.notifyDataSetChanged();
                // This passes the number of rows on this page, not the list's total.
                mAdapter.stopLoadingRefreshing(models.size());
            }

            @Override
            public void onFailure(String msg) {
                // dataErrorTip, from the base class, shows the error state; the toast adds the
                // server's message.
                dataErrorTip();
                showToast(msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // A null-data reply shows EMPTY on any page and does not clear mList.
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }
}
