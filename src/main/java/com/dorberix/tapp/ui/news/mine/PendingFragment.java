/*
 * Shows a paged list of waybills from NyManage, one row per WaybillListBean.ListBean, and lets the
 * user confirm arrival on a row. initAdapter builds the adapter over the shared mList. loadData
 * then fills mList, clearing it on page 1 and appending on later pages. A row's confirm button
 * opens a dialog through onQuit. On confirmation, waybillButton calls the server and drops that
 * row from mList. mLayout's status follows each outcome: success, empty or error.
 */
package com.dorberix.tapp.ui.news.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyvevo.refreshlayout.DefaultRefreshLayout;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.WaybillListBean;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.base.BaseListFragment;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;
import com.cyvevo.refreshlayout.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PendingFragment extends BaseListFragment {

    /**
     * Holds only the last page returned to loadData; the rows on screen live in mList.
     */
    private List<WaybillListBean.ListBean> models;

    public static PendingFragment newInstance() {
        return new PendingFragment();
    }

    @Override
    protected void initData() {
        models = new ArrayList<>();
        // The adapter is built before super.initData, so mAdapter and its load-more listener
        // already exist when the base setup continues.
        initAdapter();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads mList directly, so a change to mList shows only after
        // notifyDataSetChanged.
        mAdapter = new CommonRecyclerAdapter<WaybillListBean.ListBean>(mContext, mList, R.layout.fragment_all_waybill_layout) {

            @Override
            public void convert(ViewHolder holder, final WaybillListBean.ListBean item, int i) {
                holder.setText(R.id.tv_time, getTime(item.createtime))
                        .setText(R.id.tv_title, item.address)
                        .setText(R.id.tv_information, "承运司机： " + item.driverinfo)
                        .setText(R.id.tv_money, "信息费： ¥" + item.price)
                        .setImageResource(R.id.iv_status, getStatusIcon(item.status))
                        .setOnItemClickListener(view -> {
                            // Tapping a row opens WaybillActivity with that row's status and order
                            // id as extras.
                            Intent intent = new Intent(mContext,WaybillActivity.class);
                            intent.putExtra("waybill_status",item.status);
                            intent.putExtra("waybill_id",item.orderid);
                            startActivity(intent);
                        });

                // The confirm-arrival button shows only for status 1, the same status that gets
                // the bg_ysz icon; rows with any other status hide it.
                holder.setViewVisibility(R.id.tv_confirm_arrival, 1 == item.status ? View.VISIBLE : View.GONE)
                        .setOnClickListener(R.id.tv_confirm_arrival, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onQuit(item.orderid);
                            }
                        });
            }
        };
        // Scrolling to the footer calls back into this fragment as the load-more listener.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private String getTime(long time) {
        // Formats epoch milliseconds in the device's default time zone; for example, a createtime
        // of 0 prints as 1970-01-01 00:00 on a UTC device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    @Override
    protected void loadData(final int currentPage) {
        NyManage.getInstance(mContext).getWaybillList(2, currentPage, 10, new JsonCallback<WaybillListBean>() {
            @Override
            public void onSuccess(WaybillListBean response) {
                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                models = response.list;
                // Page 1 is a refresh, so old rows are dropped first. For example, 10 rows on page
                // 1 and then 4 on page 2 leave 14 rows, and stopLoadingRefreshing is told 4.
                if (currentPage == 1) mList.clear();
                if (models.size() > 0) {
                    mList.addAll(models);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(models.size());
                } else {
                    // An empty page switches the layout to the empty status only when no rows are
                    // shown, and always ends the loading state.
                    if (mList.isEmpty()) mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(0);
                }
            }

            @Override
            public void onFailure(String message) {
                // The error status is set even when rows from earlier pages are still in mList.
                mLayout.setStatus(DefaultRefreshLayout.ERROR);
                showToast(message);
            }

            @Override
            public void OnNullData(int code, String message) {
                // Null data sets the empty status whether or not rows are already shown.
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }

    /**
     * Confirm dismisses the dialog and then calls waybillButton; cancel only dismisses it.
     */
    public void onQuit(final String orderid) {
        new CommomDialog(getActivity(), (dialog, confirm) -> {
            dialog.dismiss();
            waybillButton(orderid);
        }, (dialog, confirm) -> dialog.dismiss())
                .setContent("是否确认到货？").setNegativeButton("取消").setPositiveButton("确认")
                .show();

    }

    private void waybillButton(final String orderid) {
        NyManage.getInstance(getActivity()).getWaybillButton(orderid, new JsonCallback<String>() {
            @Override
            public void onSuccess(String token) {
                // Double quotes are stripped from the server text before it is shown as a toast.
                token = token.replace("\"", "");
                ToastUtils.showLongToastCenter(App.getAppContext(), token);
                // Searches every shown row in mList, across all loaded pages.
                for (int i = 0,k=mList.size(); i <k; i++) {
                    if(orderid.equals(((WaybillListBean.ListBean) mList.get(i)).getOrderid())){
                        // Only the first row with a matching order id is removed. The return right
                        // after it keeps the loop from reading past the shortened list. If no row
                        // matches, mList stays as it was.
                        mList.remove(i);
                        if (mList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // When the last row is removed, the layout switches to the empty
                            // status instead of notifying the adapter.
                            mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        }
                        return;
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "确认失败");
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "操作返回为空");
            }
        });
    }

    /**
     * Status 1 maps to bg_ysz; every other value, including unknown ones, keeps the bg_ywc
     * default.
     */
    private int getStatusIcon(final int status) {
        int icon = R.drawable.bg_ywc;
        switch (status) {
            case 1:
                icon = R.drawable.bg_ysz;
                break;
        }
        return icon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.waybill_refresh_list_layout;
    }
}
