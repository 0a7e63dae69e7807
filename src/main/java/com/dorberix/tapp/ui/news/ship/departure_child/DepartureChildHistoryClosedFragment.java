/*
 * Shows the shipper's closed records (status "2") as a paged list and lets each one be opened or
 * published again. loadBaseData builds the paged request, and BaseFragment runs it before
 * initView, which hands that request, the RecyclerView, the adapter and the SwipeRefreshLayout to
 * ListViewImp. A row tap opens ShipRecordDetailActivityTwo with the record's hyid. A tap on a
 * row's again button calls goodResend, whose code-1 reply reloads the list through the same
 * IListView.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.activity.ShipRecordDetailActivityTwo;
import com.dorberix.tapp.ui.news.ship.departure_child.adapter.DepatureChildHistoryReleaseAdapter;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;
import com.dorberix.tapp.ui.news.utils.list_view.IListView;
import com.dorberix.tapp.ui.news.utils.list_view.ListViewImp;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;
import com.dorberix.tapp.ui.news.utils.list_view.RecordQueryObservable;

import rx.Observable;

/**
 * 已关闭的发货记录: the records closed by hand or by time (status 2). A row opens the detail in its
 * closed state (KEY 2); 重新发布 publishes it again.
 */
public class DepartureChildHistoryClosedFragment extends BaseFragment {
    /**
     * Filled by DepartureChildHistoryClosedFragment_ViewBinding when BaseFragment binds the
     * inflated layout, and nulled again on unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_deliver_goods_hint)
    TextView hintTv;
    /**
     * Built in initView from the observable below; goodResend calls its onRefresh to reload the
     * list.
     */
    private IListView listView;
    private DepatureChildHistoryReleaseAdapter closedAdapter;
    /**
     * Set in loadBaseData, which BaseFragment calls before initView, so it is non-null when
     * ListViewImp receives it.
     */
    private RecordQueryObservable observable;

    /**
     * The row tap reads the "KEY" int from these arguments and falls back to 2 when it is missing.
     */
    public static DepartureChildHistoryClosedFragment newInstance(Bundle args) {
        DepartureChildHistoryClosedFragment fragment = new DepartureChildHistoryClosedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_deliver_goods_history_child;
    }

    @Override
    protected void loadBaseData() {
        observable = new RecordQueryObservable();
        observable.setBuildRequest(new ObservableControl.BuildRequest() {
            @Override
            public Observable buildRequest(int limit, int page) {
                // Asks for status "2" and the given page, with a page size of 10 sent as text
                // whatever limit is.
                return NyManage.getInstance(_mActivity).recordquery("2", "" + page, "" + 10, new JsonCallback<RecordQuery>() {
                    @Override
                    public void onSuccess(RecordQuery model) {
                        // Only the first page's answer attaches the empty view, so later pages do
                        // not inflate it again.
                        if (model.getPageNum() == 1) {
                            setEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // This page does not use the hint text of the shared layout.
        hintTv.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        closedAdapter = new DepatureChildHistoryReleaseAdapter();
        // Must come after the adapter is created, because ListViewImp receives it here.
        listView = new ListViewImp(observable, rv, closedAdapter, swipe).defaultRefresh();
        closedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShipRecordDetailActivityTwo.class);
                // The detail screen gets the row's hyid as a string; position indexes getData
                // directly.
                intent.putExtra("ShipRecordDetailActivityTwoId", "" + ((RecordQuery.ListBean) adapter.getData().get(position)).getHyid());
                // Passes on this fragment's KEY argument, or 2 when the argument is absent.
                intent.putExtra(" KEY", getArguments().getInt("KEY", 2));
                startActivity(intent);
            }
        });
        closedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the again button acts here. For rows with status other than 1, the adapter
                // hides the close and share buttons.
                if (view.getId() == R.id.tv_deliver_goods_again) {
                    goodResend("" + ((RecordQuery.ListBean) adapter.getItem(position)).getHyid());
                }
            }
        });
    }

    /**
     * 重新发布: the record goes back to 发布中, so it leaves this list.
     */
    private void goodResend(String id) {
        // The server's message is toasted on success and on failure alike.
        NyManage.getInstance(_mActivity).goodsresend(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String model) {
                ToastUtils.showLongToastCenter(_mActivity, model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(_mActivity, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // A no-data reply with code 1 reloads the list, so the re-published record is
                // fetched again from the server. The message is toasted whatever the code.
                if (code == 1) {
                    listView.onRefresh();
                }
                ToastUtils.showLongToastCenter(_mActivity, msg);
            }
        });
    }

    /*显示空界面*/
    private void setEmptyView() {
        // Inflated without a parent, so the fill-parent layout params are set by hand on the next
        // line.
        View view_error = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        view_error.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView tvEmptyOne = (TextView) view_error.findViewById(R.id.tv_empty_one);
        // Only the first line of text is used on this page.
        view_error.findViewById(R.id.tv_empty_two).setVisibility(View.GONE);
        tvEmptyOne.setText("暂无已关闭的货源");
        // The adapter shows this view once its data is empty.
        closedAdapter.setEmptyView(view_error);
    }
}
