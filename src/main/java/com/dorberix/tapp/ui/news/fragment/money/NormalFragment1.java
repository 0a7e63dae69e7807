/*
 * Shows the type "0" registration list on top of BaseListFragment, which supplies mRecyclerView,
 * mList, mAdapter, mLayout and the load-more footer used here. initData first builds an adapter
 * that binds mList rows to the item layout, then hands over to the base class. loadData fetches
 * one numbered page: page 1 replaces mList's contents and later pages append to it, with mLayout
 * switched between success and empty states. The contact area of each row dials the first listed
 * phone number once CALL_PHONE is granted.
 */
package com.dorberix.tapp.ui.news.fragment.money;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvevo.refreshlayout.DefaultRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.DirectregBean;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.base.BaseListFragment;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;
import com.cyvevo.refreshlayout.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

import util.xgway.utillibrary.ListUtil;

public class NormalFragment1 extends BaseListFragment {

    @Override
    protected void initData() {
        // Builds and attaches mAdapter first, so it is already set when the base class's initData
        // runs.
        initAdapter();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter reads mList by reference, so the rows loadData adds appear after
        // notifyDataSetChanged.
        mAdapter = new CommonRecyclerAdapter<DirectregBean.RowsBean>(mContext, mList, R.layout.item_direct) {
            @Override
            public void convert(ViewHolder holder, DirectregBean.RowsBean bean, int position) {
                // Cuts the last five characters from the last-login time; a value shorter than
                // five characters leaves nothing after the label.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getName()) ? "司机姓名" : bean.getName())
                        .setText(R.id.tv_id, "(" + bean.getTjid() + ")")
                        .setText(R.id.tv_last_time, TextUtils.isEmpty(bean.getLastlogintime()) ? "" : "最近登录时间：" + bean.getLastlogintime().substring(0, Math.max(0, bean.getLastlogintime().length() - 5)))
                        .setText(R.id.tv_login_time, TextUtils.isEmpty(bean.getRegtime()) ? "" : "注册时间: " + bean.getRegtime())
                        .setText(R.id.tv_login_count, "登陆次数:" + bean.getLogincount())
                        .setOnClickListener(R.id.rl_contact_man, view -> {
                            //联系司机
                            call(mContext, bean.getPhone());
                        });
            }
        };
        // Routes load-more events from the adapter to this fragment, and shows the base class's
        // footer below the rows.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The phone field may hold several comma-separated numbers, and only the first is dialled. For
     * example, "a,b" dials a; a value without commas dials the whole string.
     */
    private void call(Context context, String phones) {
        List<String> numList = Arrays.asList(phones.split(","));
        call(numList.get(0));
    }

    /**
     * Asks for CALL_PHONE through RxPermissions. If granted, ACTION_CALL with a tel: URI places
     * the call directly instead of opening the dialer.
     */
    private void call(String phone) {
        RxPermissions.getInstance(getActivity())
                .request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            } else {
                // Oups permission denied
                Toast.makeText(getActivity(), "用户拒绝使用权限", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * For example, page 3 sends offset (3 - 1) * PAGE_SIZE, which is 20 when PAGE_SIZE is 10.
     */
    @Override
    protected void loadData(int currentPage) {
        // Page size is fixed at 10; pages count from 1, and the server takes the first row's
        // offset, so page 1 starts at 0.
        NyManage.getInstance(getActivity()).querydirectreg("0", "10", (currentPage - 1) * PAGE_SIZE + "", new JsonCallback<DirectregBean>() {
            @Override
            public void onSuccess(DirectregBean bean) {
                // Set before the checks; an empty first page overrides it with EMPTY below.
                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                List<DirectregBean.RowsBean> rows = bean.getRows();
                // Page 1 replaces the list, so a refresh drops old rows. An empty or null first
                // page shows the empty state and returns before any adapter call.
                if (currentPage == 1) {
                    mList.clear();
                    if (ListUtil.isEmpty(rows)) {
                        mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        return;
                    }
                }
                // On later pages a null list from the server ends loading with no rows added.
                if (rows == null) {
                    mAdapter.stopLoadingRefreshing(0);
                    return;
                }
                mList.addAll(rows);
                mAdapter.notifyDataSetChanged();
                // Ends the loading state, passing the number of rows this page added.
                mAdapter.stopLoadingRefreshing(rows.size());
            }

            @Override
            public void onFailure(String msg) {
                dataErrorTip();
            }

            // Shows the server message and switches to the empty state on any page, even when
            // earlier pages are already in mList.
            @Override
            public void OnNullData(int code, String msg) {
                showToast(msg);
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }
}
