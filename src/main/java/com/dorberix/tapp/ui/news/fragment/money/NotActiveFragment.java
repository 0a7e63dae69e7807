/*
 * Shows a paged list of registration rows requested with type "1", backed by DriverAdapters, with
 * swipe-to-refresh and scroll-to-end loading. The view is inflated and wired once and then reused.
 * querydirectreg fetches limit rows from offset curlimit and appends them to regLists, the list
 * the adapter was built on. onLoading moves the offset forward by limit, onRefresh resets it to 0
 * and clears the list, and a failed request moves it back. When no rows are loaded, both success
 * and failure replace the list with an empty-state panel.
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
import com.dorberix.tapp.bean.DirectregBean;
import com.dorberix.tapp.core.widget.FinalRecyclerView;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.adapter.money.DriverAdapters;

import java.util.ArrayList;
import java.util.List;

public class NotActiveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FinalRecyclerView.OnLoadingListener {

    FinalRecyclerView rvMain;

    private DriverAdapters driverAdapter;
    /**
     * Rows asked for per request, and the step curlimit moves by.
     */
    private int limit = 10;
    /**
     * Offset of the first row to request, advanced on each scroll-to-end load and stepped back on
     * failure.
     */
    private int curlimit = 0;
    /**
     * Rows of the latest response only.
     */
    private List<DirectregBean.RowsBean> regList;
    private View mRootView;
    private LinearLayout lin_empty;
    private TextView tv_empty;
    /**
     * Size of the last non-empty page, which onLoading compares with 10. An empty response does
     * not change it.
     */
    private int mTotalCount = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Boolean isRefresh = false;
    /**
     * Adapter's backing list; it is cleared in place and never replaced.
     */
    private List<DirectregBean.RowsBean> regLists = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the root view keeps rows already loaded, so returning to this fragment sends no
        // new request.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_indirect, container, false);
            // Called only when the view is first inflated; the reused view keeps its decoration
            // and rows.
            init();
        }
        // Detaches a reused view from its old parent; Android throws if a view that already has
        // one is added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    private void init() {
        rvMain = (FinalRecyclerView) mRootView.findViewById(R.id.rv_main);
        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        driverAdapter = new DriverAdapters(getActivity(), regLists, "1");
        rvMain.setAdapter(driverAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(layoutManager);

        lin_empty = (LinearLayout) mRootView.findViewById(R.id.lin_empty);
        tv_empty = (TextView) mRootView.findViewById(R.id.tv_empty);

        querydirectreg();

        rvMain.setLoadingView(R.layout.app_loading_view);
        rvMain.setOnLoadingListener(this);
    }

    /**
     * Sends type "1", limit and curlimit as strings. For example, curlimit 10 asks for rows 11 to
     * 20.
     */
    public void querydirectreg() {
        NyManage.getInstance(getActivity())
                .querydirectreg("1", limit + "", curlimit + "", new JsonCallback<DirectregBean>() {
                    @Override
                    public void onSuccess(DirectregBean bean) {
                        // Success and failure both reset the spinner and loading state.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        rvMain.setLoading(false);
                        regList = bean.getRows();
                        // Appends a non-empty page and records its size for the next onLoading.
                        if (regList != null && regList.size() > 0) {
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            lin_empty.setVisibility(View.GONE);
                            regLists.addAll(regList);
                            mTotalCount = regList.size();
                            driverAdapter.notifyDataSetChanged();
                        }

                        // Tests the accumulated list, so an empty later page leaves earlier rows
                        // visible.
                        if (regLists.size() <= 0) {
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            lin_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无正常数据！");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        rvMain.setLoading(false);
                        // Rolls back the step onLoading added, so the next scroll asks for the
                        // same offset. For example, 30 falls back to 20. At 0 nothing changes.
                        if (curlimit >= limit) {
                            curlimit -= limit;
                        }
                        // With nothing loaded, a failed request shows the same empty panel as an
                        // empty result.
                        if (regLists.size() <= 0) {
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            lin_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无正常数据！");
                        }
                    }

                    // Takes no action: curlimit, indicators and views stay as they were.
                    @Override
                    public void OnNullData(int code, String msg) {

                    }
                });
    }

    @Override
    public void onLoading() {
        // A page of fewer than 10 rows ends paging. For example, after 4 rows, scrolling to the
        // end only shows a toast.
        if (mTotalCount < 10) {
            rvMain.setLoading(false);
            Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
            return;
        }
        curlimit = curlimit + limit;
        querydirectreg();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        curlimit = 0;
        regLists.clear();
        driverAdapter.notifyDataSetChanged();
        querydirectreg();
    }
}
