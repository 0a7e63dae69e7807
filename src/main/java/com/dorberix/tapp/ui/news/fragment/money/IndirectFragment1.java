/*
 * Lists indirect registration rows using the list, adapter, refresh layout and page size inherited
 * from BaseListFragment. initData builds the adapter before handing over to the base class.
 * loadData fetches one page: page 1 replaces the list, later pages append to it, and each reply
 * tells the adapter how many rows arrived so it can end its loading state. Tapping a row's contact
 * area dials the first listed phone number once the call permission is granted.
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
import com.dorberix.tapp.bean.IndirectregBean;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.base.BaseListFragment;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;
import com.cyvevo.refreshlayout.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

import util.xgway.utillibrary.ListUtil;

/**
 * 新的 间接注册
 */

public class IndirectFragment1 extends BaseListFragment {


    @Override
    protected void initData() {
        // initAdapter runs first, so mAdapter and its load-more footer already exist when the base
        // class's initData runs.
        initAdapter();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter is built over mList itself. The clear and addAll calls in loadData therefore
        // change what it shows.
        mAdapter = new CommonRecyclerAdapter<IndirectregBean.RowsBean>(mContext, mList, R.layout.itme_indirect) {
            @Override
            public void convert(ViewHolder holder, IndirectregBean.RowsBean item, int position) {

                // A blank name shows a placeholder. regtime must be longer than ten characters
                // because its last ten are cut off; for example, a 19-character value keeps its
                // first 9.
                holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "司机姓名" : item.getName())
                        .setText(R.id.tv_id, "(" + item.getTjid() + ")")
                        .setText(R.id.tv_time, "最近登录时间:" +
                                item.getRegtime().substring(0, item.getRegtime().length() - 10))
                        .setText(R.id.tv_dayreg, "日注册:" + item.getIncurrdayregcount())
                        .setText(R.id.tv_dayreg1, "总注册:" + item.getInregcount())
                        .setOnClickListener(R.id.rl_contact_man, view -> call(mContext, item.getPhone()));
            }
        };
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void call(Context context, String phone) {
        // Only the text before the first comma is dialled. A value like "a,b" dials "a", and a
        // value without a comma is dialled whole.
        List<String> item = Arrays.asList(phone.split(","));
        calls(item.get(0));
    }

    private void calls(final String phone) {
        // ACTION_CALL places the call without asking the user to confirm. It is therefore started
        // only after the CALL_PHONE runtime permission is granted; a refusal shows a toast
        // instead.
        RxPermissions.getInstance(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe((Boolean aBoolean) -> {
            if (aBoolean) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            } else {
                Toast.makeText(getActivity(), "用户拒绝使用权限", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void loadData(int currentPage) {
        // Page size is fixed at 10 here, and the page's first row offset is sent as the second
        // argument.
        NyManage.getInstance(mContext).queryindirectreg("10" , "" + (currentPage - 1) * PAGE_SIZE, new JsonCallback<IndirectregBean>() {

            @Override
            public void onSuccess(IndirectregBean bean) {

                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                List<IndirectregBean.RowsBean> rows = bean.getRows();
                // Page 1 replaces the list: mList is cleared first. An empty or null first page
                // switches the layout to its empty state and returns without notifying the
                // adapter.
                if (currentPage == 1) {
                    mList.clear();
                    if (ListUtil.isEmpty(rows)) {
                        mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        return;
                    }
                }
                // On a later page, a null row list reports zero rows so the adapter stops its
                // load-more state.
                if (rows == null) {
                    mAdapter.stopLoadingRefreshing(0);
                    return;
                }
                mList.addAll(rows);
                mAdapter.notifyDataSetChanged();
                // The count passed here is the number of rows just appended from this page.
                mAdapter.stopLoadingRefreshing(rows.size());
            }

            @Override
            public void onFailure(String msg) {
                dataErrorTip();
            }

            // A null-data reply shows its message and marks the whole layout empty, even when
            // earlier pages are already displayed.
            @Override
            public void OnNullData(int state, String msg) {
                showToast(msg);
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }
}
