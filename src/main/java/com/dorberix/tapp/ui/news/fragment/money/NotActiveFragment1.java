/*
 * Shows the type "1" registration list on top of BaseListFragment, which supplies the recycler
 * view, mList, mAdapter, mLayout and load-more footer. initData builds and attaches the adapter
 * and then runs the base class's setup. loadData asks for one page: page 1 replaces mList and
 * later pages append to it, with mLayout switched between success and empty. Rows show name, id
 * and registration time, and the contact area dials the first listed phone number after CALL_PHONE
 * is granted.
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
import android.view.View;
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

public class NotActiveFragment1 extends BaseListFragment {

    @Override
    protected void initData() {
        // mAdapter is built and attached before the base class's initData runs.
        initAdapter();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Binds mList by reference; loadData changes that list and then notifies the adapter.
        mAdapter = new CommonRecyclerAdapter<DirectregBean.RowsBean>(mContext, mList, R.layout.item_direct) {
            @Override
            public void convert(ViewHolder holder, DirectregBean.RowsBean bean, int position) {
                // A missing name falls back to placeholder text, and a missing registration time
                // leaves that view blank. Last-login and login-count views are hidden on every
                // bind.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getName()) ? "司机姓名" : bean.getName())
                        .setText(R.id.tv_id, "(" + bean.getTjid() + ")")
                        .setText(R.id.tv_login_time, TextUtils.isEmpty(bean.getRegtime()) ? "" : "注册时间: " + bean.getRegtime())
                        .setViewVisibility(R.id.tv_last_time, View.GONE)
                        .setViewVisibility(R.id.tv_login_count, View.GONE)
                        .setOnClickListener(R.id.rl_contact_man, view -> {
                            //联系司机
                            call(mContext, bean.getPhone());
                        });
            }
        };
        // Sends load-more events to this fragment and adds the base class's footer after the rows.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Splits the phone field on commas and dials only the first number. A value without commas is
     * dialled whole.
     */
    private void call(Context context, String phones) {
        List<String> numList = Arrays.asList(phones.split(","));
        call(numList.get(0));
    }

    /**
     * Requests CALL_PHONE through RxPermissions. If granted, ACTION_CALL with a tel: URI starts
     * the call at once; otherwise a toast is shown.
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
     * For example, page 2 sends offset (2 - 1) * PAGE_SIZE, which is 10 when PAGE_SIZE is 10.
     */
    @Override
    protected void loadData(int currentPage) {
        // Fixed page size of 10; currentPage starts at 1, and the server takes the first row's
        // offset.
        NyManage.getInstance(getActivity()).querydirectreg("1", "10", (currentPage - 1) * PAGE_SIZE + "", new JsonCallback<DirectregBean>() {
            @Override
            public void onSuccess(DirectregBean bean) {
                // Marked SUCCESS first; an empty first page switches it to EMPTY below.
                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                List<DirectregBean.RowsBean> rows = bean.getRows();
                // Page 1 clears old rows, so refresh replaces rather than appends. An empty or
                // null first page shows the empty state and skips the adapter.
                if (currentPage == 1) {
                    mList.clear();
                    if (ListUtil.isEmpty(rows)) {
                        mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        return;
                    }
                }
                // A null rows value on a later page adds nothing.
                if (rows != null) {
                    mList.addAll(rows);
                }
                // Notifies even when nothing was added. A null list reports 0 rows, so loading
                // still ends.
                mAdapter.notifyDataSetChanged();
                mAdapter.stopLoadingRefreshing(rows == null ? 0 : rows.size());
            }

            @Override
            public void onFailure(String msg) {
                dataErrorTip();
            }

            // Toasts the server message and shows the empty state on any page, even with rows
            // already listed.
            @Override
            public void OnNullData(int code, String msg) {
                showToast(msg);
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }
}
