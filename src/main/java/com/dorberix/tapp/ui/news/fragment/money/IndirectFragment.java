/*
 * Shows a paged list of indirect registration rows, with pull-to-refresh and load-more.
 * queryindirectreg requests limit rows starting at offset curlimit and appends whatever comes back
 * to regLists, which the adapter displays. onRefresh resets the offset and clears the list before
 * querying. onLoading advances the offset by one page unless the last non-empty page came back
 * short. Whenever a successful reply leaves regLists empty, the empty-state panel replaces the
 * list.
 */
package com.dorberix.tapp.ui.news.fragment.money;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.IndirectregBean;
import com.dorberix.tapp.core.widget.FinalRecyclerView;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.adapter.money.IndirectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 间接注册
 */

public class IndirectFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FinalRecyclerView.OnLoadingListener {

    FinalRecyclerView rvMain;
    private View mRootView;
    private List<IndirectregBean.RowsBean> regList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private IndirectAdapter indirectAdapter;
    /**
     * limit is the page size. curlimit is the offset of the current page's first row and stays a
     * multiple of limit. mTotalCount is the row count of the last non-empty page, which onLoading
     * compares with limit.
     */
    private int limit = 10;
    private int curlimit = 0;
    private int mTotalCount = 0;
    private Boolean isRefresh = false;
    /**
     * regLists is handed to the adapter by reference. It is only cleared or appended to, never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<IndirectregBean.RowsBean> regLists = new ArrayList<>();
    private LinearLayout lin_empty;
    private TextView tv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_indirect, container, false);
            init();
        }
        ViewGroup mViewGroup = (ViewGroup) mRootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mRootView);
        }
        return mRootView;
    }

    private void init() {
        rvMain = (FinalRecyclerView) mRootView.findViewById(R.id.rv_main);


        indirectAdapter = new IndirectAdapter(getActivity(), regLists);
        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        rvMain.setAdapter(indirectAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(layoutManager);

        lin_empty = (LinearLayout) mRootView.findViewById(R.id.lin_empty);
        tv_empty = (TextView) mRootView.findViewById(R.id.tv_empty);

        // The first request sends limit 10 and offset 0.
        queryindirectreg();

        rvMain.setLoadingView(R.layout.app_loading_view);
        rvMain.setOnLoadingListener(this);
    }


    public void queryindirectreg() {
        // Both numbers are sent as strings. With limit 10, the third page sends "10" and "20".
        NyManage.getInstance(getActivity()).queryindirectreg("" + limit, "" + curlimit, new JsonCallback<IndirectregBean>() {

            @Override
            public void onSuccess(IndirectregBean bean) {

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                rvMain.setLoading(false);
                regList = bean.getRows();
                // A null or empty page leaves both regLists and mTotalCount unchanged.
                if (regList != null && regList.size() > 0) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    lin_empty.setVisibility(View.GONE);
                    regLists.addAll(regList);
                    mTotalCount = regList.size();
                    indirectAdapter.notifyDataSetChanged();
                }
                // This checks the combined list, not the page just received. An empty later page
                // therefore keeps the rows already shown, and only an empty first page, or one
                // right after a refresh, shows the message.
                if (regLists.size() <= 0) {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText("暂无正常数据！");
                }
            }

            // On null data the refresh spinner and loading footer are left as they are.
            @Override
            public void onFailure(String msg) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                rvMain.setLoading(false);
                // Undoes the offset advance made by onLoading, so the next load retries the same
                // page. For example, a failed load at offset 20 returns it to 10. An offset below
                // limit is left alone, so it never goes negative.
                if (curlimit >= limit) {
                    curlimit -= limit;
                }
                Toast.makeText(mRootView.getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnNullData(int state, String msg) {

            }
        });
    }

    @Override
    public void onLoading() {
        //判断是否还有更多数据，没有数据就显示没有记录否则就加载更多
        if (mTotalCount < limit) {
            rvMain.setLoading(false);
            Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
        } else {
            curlimit += limit;
            queryindirectreg();
        }

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        curlimit = 0;
        // The list is cleared and the adapter notified before the request, so the adapter holds no
        // stale positions while the reply rebuilds the list from offset 0.
        regLists.clear();
        indirectAdapter.notifyDataSetChanged();
        queryindirectreg();
    }
}
