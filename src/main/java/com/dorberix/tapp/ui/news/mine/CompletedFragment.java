/*
 * Shows the same paged waybill list as the all-waybills screen, but passes 3 in place of 1 as the
 * first argument of getWaybillList and offers no confirm-arrival button. initData builds an
 * adapter over BaseListFragment's mList before the base initialisation. loadData fills or extends
 * mList page by page, and each row opens WaybillActivity with its status and order id.
 */
package com.dorberix.tapp.ui.news.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.cyvevo.refreshlayout.DefaultRefreshLayout;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.WaybillListBean;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.base.BaseListFragment;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;
import com.cyvevo.refreshlayout.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CompletedFragment extends BaseListFragment {


    public static CompletedFragment newInstance() {
        CompletedFragment fragment = new CompletedFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.waybill_refresh_list_layout;
    }

    @Override
    protected void initData() {
        // The adapter is built before super.initData(), so mAdapter exists when the base class
        // initialises.
        initAdapter();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Rows are drawn from mList, which loadData clears on page 1 and extends on later pages.
        mAdapter = new CommonRecyclerAdapter<WaybillListBean.ListBean>(mContext, mList, R.layout.fragment_all_waybill_layout) {
            @Override
            public void convert(ViewHolder holder, WaybillListBean.ListBean item, int pos) {
                holder.setText(R.id.tv_time, getTime(item.createtime))
                        .setText(R.id.tv_title, item.address)
                        .setText(R.id.tv_information, "承运司机： " + item.driverinfo)
                        .setText(R.id.tv_money, "信息费： ¥" + item.price)
                        .setImageResource(R.id.iv_status, getStatusIcon(item.status))
                        .setOnItemClickListener(view -> {
                            Intent intent = new Intent(mContext, WaybillActivity.class);
                            intent.putExtra("waybill_status", item.status);
                            intent.putExtra("waybill_id", item.orderid);
                            startActivity(intent);
                        });

            }
        };

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Formats milliseconds since the epoch as yyyy-MM-dd HH:mm in the device's default time zone.
     */
    private String getTime(long createTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(new Date(createTime));
    }


    @Override
    protected void loadData(final int currentPage) {
        NyManage.getInstance(mContext).getWaybillList(3, currentPage, 10, new JsonCallback<WaybillListBean>() {
            @Override
            public void onSuccess(WaybillListBean waybillListBean) {
                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                // Kept local, so each reply's page is used only inside this callback.
                List<WaybillListBean.ListBean> models = waybillListBean.list;
                if (currentPage == 1) mList.clear();
                if (models.size() > 0) {
                    mList.addAll(models);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(models.size());
                }else {
                    // Only an empty first page switches the layout to the empty status.
                    if (currentPage == 1) mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                    // Called even for an empty page, passing 0, after the empty status has been
                    // set for page 1.
                    mAdapter.stopLoadingRefreshing(models.size());
                }
            }

            // Any failure sets the error status and toasts the message, whatever the page.
            @Override
            public void onFailure(String error) {
                    mLayout.setStatus(DefaultRefreshLayout.ERROR);
                    showToast(error);
            }

            // A null-data reply sets the empty status without touching mList.
            @Override
            public void OnNullData(int code, String msg) {
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }


    /**
     * Status 1 maps to bg_ysz; every other status maps to bg_ywc.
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
