/*
 * Shows a paged, pull-to-refresh list of waybills fetched with NyManage.getWaybillList, using the
 * list, adapter and layout state held by BaseListFragment. initData builds the adapter over the
 * shared mList. Each loadData reply clears mList on page 1, appends the page, and sets the
 * layout's success, empty or error status. Tapping a row opens WaybillActivity with its status and
 * order id. Rows with status 1 also show a confirm-arrival button: it asks in a dialog, calls
 * getWaybillButton, and on success drops that order from mList.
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

public class AllWaybillFragment extends BaseListFragment {

    /**
     * Holds only the most recently loaded page, not the whole list; confirm-arrival searches the
     * whole shown list instead.
     */
    private List<WaybillListBean.ListBean> models;


    /**
     * Takes no arguments and sets no Bundle, so every instance starts the same.
     */
    public static AllWaybillFragment newInstance() {
        AllWaybillFragment fragment = new AllWaybillFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.waybill_refresh_list_layout;
    }

    /**
     * models is created and the adapter is set up before super.initData() runs, so mAdapter and
     * the RecyclerView layout manager are in place before the base class's own initialisation.
     */
    @Override
    protected void initData() {
        models = new ArrayList<>();
        initAdapter();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter reads rows straight from mList, so loadData and waybillButton change what is
        // shown by editing mList and then notifying the adapter.
        mAdapter = new CommonRecyclerAdapter<WaybillListBean.ListBean>(mContext, mList, R.layout.fragment_all_waybill_layout) {
            @Override
            public void convert(ViewHolder holder, WaybillListBean.ListBean item, int pos) {
                holder.setText(R.id.tv_time, getTime(item.createtime))
                        .setText(R.id.tv_title, item.address)
                        .setText(R.id.tv_information,  "承运司机： " + item.driverinfo)
                        .setText(R.id.tv_money, "信息费： ¥" + item.price)
                        .setImageResource(R.id.iv_status, getStatusIcon(item.status))
                        .setOnItemClickListener(view -> {
                            Intent intent = new Intent(mContext, WaybillActivity.class);
                            intent.putExtra("waybill_status", item.status);
                            intent.putExtra("waybill_id", item.orderid);
                            startActivity(intent);
                        });
                // Only rows with status 1 get the confirm-arrival button; for other rows it is
                // GONE, though the click listener is still attached.
                holder.setViewVisibility(R.id.tv_confirm_arrival, 1 == item.status ? View.VISIBLE : View.GONE)
                        .setOnClickListener(R.id.tv_confirm_arrival, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onQuit(item.orderid);
                            }
                        });

            }
        };

        // Load-more calls come back to this fragment as the listener, and loadMoreView is shown as
        // the footer under the rows.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * createTime is read as milliseconds since the epoch and formatted in the device's default
     * time zone; for example, 0 gives 1970-01-01 00:00 on a device set to UTC.
     */
    private String getTime(long createTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(new Date(createTime));
    }


    @Override
    protected void loadData(final int currentPage) {
        // Requests page currentPage with the fixed arguments 1 and 10; the callbacks run once the
        // reply arrives.
        NyManage.getInstance(mContext).getWaybillList(1, currentPage, 10, new JsonCallback<WaybillListBean>() {
            @Override
            public void onSuccess(WaybillListBean waybillListBean) {
                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                models = waybillListBean.list;
                // Page 1 is a refresh, so earlier rows are dropped before the new ones are added;
                // for page 2 the new rows are appended after those already in mList.
                if (currentPage == 1) mList.clear();
                if (models.size() > 0) {
                    mList.addAll(models);
                    mAdapter.notifyDataSetChanged();
                    // Passes the number of rows in this page, not the total shown.
                    mAdapter.stopLoadingRefreshing(models.size());
                }else {
                    // An empty page sets the empty status only when no earlier rows are on screen.
                    if (mList.isEmpty()) mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                    else mAdapter.stopLoadingRefreshing(models.size());
                }
            }

            // Any failure sets the error status and toasts the message, even when rows from
            // earlier pages are on screen.
            @Override
            public void onFailure(String error) {
                    mLayout.setStatus(DefaultRefreshLayout.ERROR);
                    showToast(error);
                }

            // A null-data reply sets the empty status on any page.
            @Override
            public void OnNullData(int code, String msg) {
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }


    /**
     * Shows a confirm/cancel dialog; both buttons dismiss it first, and only the positive one goes
     * on to waybillButton.
     */
    public void onQuit(String orderid){
        new CommomDialog(getActivity(), (dialog, which) -> {
            dialog.dismiss();
            waybillButton(orderid);
        }, (dialog, which) -> {
            dialog.dismiss();
        }).setContent("是否确认到货？")
                .setNegativeButton("取消")
                .setPositiveButton("确认")
                .show();
    }


    private void waybillButton(String orderid){
        NyManage.getInstance(getActivity()).getWaybillButton(orderid, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Quote characters are stripped from the reply before it is toasted, so a reply of
                // "done" in quotes shows as done.
                String msg = s.replace("\"", "");
                ToastUtils.showLongToastCenter(App.getAppContext(), msg);

                // Scans mList for the first row with this order id and returns right after
                // removing it, so the indices shifted by the removal are never visited and a later
                // duplicate would stay.
                int size = mList.size();
                for (int i = 0; i <size ; i++) {
                    if (orderid.equals(((WaybillListBean.ListBean) mList.get(i)).getOrderid())){
                        mList.remove(i);
                        if (mList.size()>0){
                            // The row is removed from the whole shown list, so rows from other
                            // loaded pages stay in view.
                            mAdapter.notifyDataSetChanged();
                            // Uses the size of the last loaded page, held in models.
                            mAdapter.stopLoadingRefreshing(models.size());
                        }else {
                            // Removing the last remaining row switches to the empty status.
                            mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        }
                        return;
                    }
                }
            }

            // Failure and null-data replies only show a toast; mList is left unchanged.
            @Override
            public void onFailure(String s) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "确认失败");
            }

            @Override
            public void OnNullData(int i, String s) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "操作返回为空");

            }
        });

    }

    /**
     * Only status 1 maps to bg_ysz; 0, 3 and every other value map to bg_ywc, so the initial -1 is
     * never returned.
     */
    private int getStatusIcon(int status) {
        int res = -1;
        switch (status) {
            case 0:
                res = R.drawable.bg_ywc;
                break;
            case 1:
                res = R.drawable.bg_ysz;
                break;
            case 3:
                res = R.drawable.bg_ywc;
                break;
            default:
                res = R.drawable.bg_ywc;
                break;
        }
        return res;
    }


}
