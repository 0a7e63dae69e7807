/*
 * Lists the user's saved frequent cargo sources in a paged, pull-to-refresh list, and lets each
 * one be published, edited or deleted. loadBaseData builds a TestObservable whose request calls
 * query with the page and limit that ListViewImp gives it. initView then builds the adapter and
 * ListViewImp from that observable, so loadBaseData has to run first. Publish and delete each go
 * through a confirm dialog and reload the list on onSuccess, while edit hands the row to the
 * parent DdepartureFragment to show DepartureChildFragment. When page 1 arrives, an empty view
 * with its own text is installed on the adapter.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ReSoure;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.fragment.DdepartureFragment;
import com.dorberix.tapp.ui.news.ship.departure_child.adapter.DepartureChilSuorceFragmentAdapter;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;
import com.dorberix.tapp.ui.news.utils.base.MySupportFragment;
import com.dorberix.tapp.ui.news.utils.list_view.IListView;
import com.dorberix.tapp.ui.news.utils.list_view.ListViewImp;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;
import com.dorberix.tapp.ui.news.utils.list_view.TestObservable;

import rx.Observable;

/**
 * 常发货源
 */

public class DepartureChildSourceFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Set in loadBaseData and passed to ListViewImp in initView; it is null until loadBaseData
     * runs.
     */
    private ObservableControl observableControl;
    private DepartureChilSuorceFragmentAdapter adapter;
    /**
     * Reloaded after a successful publish or delete.
     */
    private IListView listView;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static DepartureChildSourceFragment newInstance() {
        Bundle args = new Bundle();
        DepartureChildSourceFragment fragment = new DepartureChildSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_departure_child_source;
    }


    @Override
    protected void loadBaseData() {
        observableControl = new TestObservable();
        observableControl.setBuildRequest(new ObservableControl.BuildRequest() {
            @Override
            public Observable buildRequest(int limit, int page) {
                // Page and limit from ListViewImp are passed on as strings, and the whole model is
                // logged at error level on every success.
                return NyManage.getInstance(_mActivity).query("" + page, "" + limit, new JsonCallback<ReSoure>() {
                    @Override
                    public void onSuccess(ReSoure model) {
                        Log.e("option", "onSuccess: " + model.toString());
                        // 初始化空界面
                        if (model.getPageNum() == 1) {
                            // Only the first page installs the empty view, and the adapter shows
                            // it while that page has no rows.
                            setEmptyView();
                        }
                    }

                    // Failures and null data of the list request are ignored, with no message.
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

    private void setEmptyView() {
        View view_error = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        view_error.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ImageView ivEmpty = (ImageView) view_error.findViewById(R.id.iv_empty);
        TextView tvEmptyOne = (TextView) view_error.findViewById(R.id.tv_empty_one);
        TextView tvEmptyTwo = (TextView) view_error.findViewById(R.id.tv_empty_two);
        // Copies the image's current layout params into LinearLayout params so only the top margin
        // changes; the 200 is in pixels, so the gap differs with screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ivEmpty.getLayoutParams());
        layoutParams.topMargin = 200;
        ivEmpty.setLayoutParams(layoutParams);

        tvEmptyTwo.setVisibility(View.GONE);
        tvEmptyOne.setText("尚未设置常发货源");
        adapter.setEmptyView(view_error);
    }

    @Override
    protected void initView() {
        // 默认为列表
        rv.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // Rows use fragment_departure_child_source_item; its three buttons are told apart by view
        // id below.
        adapter = new DepartureChilSuorceFragmentAdapter(R.layout.fragment_departure_child_source_item);
        // Uses observableControl exactly as loadBaseData left it.
        listView = new ListViewImp(observableControl, rv, adapter, swipe).defaultRefresh();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Publish and delete ask for confirmation first, while edit switches screens at
                // once.
                final ReSoure.ListBean listBean = (ReSoure.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_departure_child_source_publish: // 发布此源
                        confiemaction("发布", listBean);
                        break;
                    case R.id.tv_departure_child_source_edit:
                        editDeparture(listBean);
                        break;
                    case R.id.tv_departure_child_source_delete: //删除此源

                        confiemaction("删除", listBean);
                        break;
                }
            }
        });
    }

    private void publishDeparture(ReSoure.ListBean listBean) {

        // Publishes the saved source by id. On success the server text is toasted and the list
        // reloads; failure and null data stay silent.
        NyManage.getInstance(_mActivity).oftensSend("" + listBean.getId(), new JsonCallback<String>() {
            @Override
            public void onSuccess(String model) {
                ToastUtils.showLongToastCenter(_mActivity, model);
                listView.onRefresh();

            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void OnNullData(int code, String msg) {

            }
        });
    }

    /*编辑基础资料*/
    private void editDeparture(ReSoure.ListBean listBean) {
        // 进入编辑基础资料
        MySupportFragment fragment = findFragment(DepartureChildFragment.class);
        ((DdepartureFragment) getParentFragment()).replace(this, fragment, listBean);
    }

    private void showDeleteDialog(ReSoure.ListBean listBean) {
        // Runs after the user confirms in confiemaction and deletes the source by id; on success
        // it toasts the server text and reloads the list.
        NyManage.getInstance(_mActivity).oftenGoodsDelete("" + listBean.getId(), new JsonCallback<String>() {
            @Override
            public void onSuccess(String model) {
                ToastUtils.showLongToastCenter(_mActivity, model);
                listView.onRefresh();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void OnNullData(int code, String msg) {

            }
        });
    }

    private void confiemaction(final String tag, final ReSoure.ListBean listBean) {

        // The positive listener picks the action by exact tag text, so only "删除" (delete) and "发布"
        // (publish) do anything. The same tag also fills the prompt, for example "确认删除?", and both
        // buttons dismiss the dialog.
        final CommomDialog commomDialog = new CommomDialog(getActivity(), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (tag.equals("删除")) {//删除
                    showDeleteDialog(listBean);
                }

                if (tag.equals("发布")) {
                    // 发布
                    publishDeparture(listBean);
                }

                dialog.dismiss();

            }
        }, new CommomDialog.OnCloseListeners() {
            @Override
            public void onClicks(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setTitle("").setContent("确认" + tag + "?").setPositiveButton("确认").setNegativeButton("取消");
        commomDialog.show();
    }
}
