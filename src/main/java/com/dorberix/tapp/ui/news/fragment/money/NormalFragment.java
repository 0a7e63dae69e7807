/*
 * Shows a paged list of registration rows requested with type "0", with pull-to-refresh and
 * scroll-to-end loading through FinalRecyclerView. The view is inflated and wired once and then
 * reused. init fires the first request. onLoading moves the offset forward by limit and asks for
 * the next page. onRefresh resets the offset, empties the shared list and asks again. Each
 * successful response is appended to regLists, the list the adapter was built on, so rows reach
 * the screen by changing that list and notifying the adapter. An empty-state panel replaces the
 * list when a success leaves regLists empty.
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
import com.dorberix.tapp.ui.news.adapter.money.DriverAdapter;

import java.util.ArrayList;
import java.util.List;

public class NormalFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FinalRecyclerView.OnLoadingListener {

    FinalRecyclerView rvMain;
    private DriverAdapter driverAdapter;
    /**
     * Rows asked for per request, and the step curlimit moves by on each scroll-to-end load.
     */
    private int limit = 10;
    /**
     * Offset of the first row to request: 0, 10, 20 and so on as pages load. A failed request
     * steps it back one page.
     */
    private int curlimit = 0;
    /**
     * Holds only the latest response's rows; regLists holds everything loaded so far.
     */
    private List<DirectregBean.RowsBean> regList;
    private View mRootView;
    private LinearLayout lin_empty;
    private TextView tv_empty;
    /**
     * Row count of the last non-empty response, which onLoading uses to spot the final page. An
     * empty response leaves the previous value in place.
     */
    private int mTotalCount = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Boolean isRefresh = false;
    /**
     * Backing list handed to the adapter. onRefresh clears it in place, so the adapter keeps the
     * same reference.
     */
    private List<DirectregBean.RowsBean> regLists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view across view recreation, so rows loaded earlier show again without a
        // new request.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_indirect, container, false);
            // Runs only when the root view is first inflated; a reused view keeps its listeners,
            // adapter, divider decoration and loaded rows.
            init();
        }
        // A kept view may still be attached to its old container. Detaching it avoids the
        // IllegalStateException Android throws when a view that already has a parent is added
        // elsewhere.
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

        driverAdapter = new DriverAdapter(getActivity(), regLists, "0");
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
     * Asks for limit rows starting at curlimit, both sent as strings. With limit 10 and curlimit
     * 20, this asks for rows 21 to 30.
     */
    public void querydirectreg() {
        NyManage.getInstance(getActivity())
                .querydirectreg("0", limit + "", curlimit + "", new JsonCallback<DirectregBean>() {
                    @Override
                    public void onSuccess(DirectregBean bean) {
                        // Stops the refresh spinner; onFailure and OnNullData do the same.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        rvMain.setLoading(false);
                        regList = bean.getRows();
                        // A non-empty page is appended and the list panel made visible.
                        // mTotalCount records this page's size for the next onLoading.
                        if (regList != null && regList.size() > 0) {
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            lin_empty.setVisibility(View.GONE);
                            regLists.addAll(regList);
                            mTotalCount = regList.size();
                            driverAdapter.notifyDataSetChanged();
                        }

                        // Checks the accumulated list, not this page. An empty page after earlier
                        // rows keeps them on screen; the panel appears only when nothing is
                        // loaded.
                        if (regLists.size() <= 0) {
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            lin_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无正常数据！");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Undoes the step onLoading added, so the next scroll retries the same
                        // offset. For example, a failure at 20 sets it back to 10, and the next
                        // onLoading asks for 20 again. At offset 0 there is nothing to undo.
                        if (curlimit >= limit) {
                            curlimit -= limit;
                        }
                        onRequestFailed(msg);
                    }

                    // Ends the indicators and shows the message but leaves curlimit unchanged.
                    @Override
                    public void OnNullData(int code, String msg) {
                        onRequestFailed(msg);
                    }
                });
    }

    /**
     * Shared by both error callbacks: stops the refresh spinner and loading footer, then toasts
     * msg.
     */
    private void onRequestFailed(String msg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        rvMain.setLoading(false);
        // A response can arrive after the fragment is detached, when getActivity() returns null.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoading() {
        // A page shorter than 10 rows is taken as the last one. For example, after a 7-row page,
        // scrolling to the end shows a toast and sends no request.
        if (mTotalCount < 10) {
            rvMain.setLoading(false);
            Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
            return;
        }
        curlimit = curlimit + limit;
        querydirectreg();
    }

    /**
     * Restarts from offset 0. The list is cleared and the adapter notified before the request, so
     * old rows vanish at once and the new first page is not appended after them.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        curlimit = 0;
        regLists.clear();
        driverAdapter.notifyDataSetChanged();
        querydirectreg();
    }
}
