/*
 * Shows the user's shipment records as a paged, pull-to-refresh list. Each record can be resent,
 * closed with a chosen reason, or shared to WeChat as an image. loadBaseData builds a
 * RecordQueryObservable whose request fetches one page of records. initView then hands that
 * observable, the RecyclerView, the adapter and the SwipeRefreshLayout to ListViewImp, so the
 * observable has to exist before initView runs. Tapping a row opens ShipRecordDetailActivityTwo,
 * and the row's buttons lead to the resend, close and share flows; resend and close reload the
 * list only when OnNullData reports code 1.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.core.widget.ShareDialogBottom;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.ReasonListDialog;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.WeixinShareManager;
import com.dorberix.tapp.toolutils.weichat_pay.IsWeChatInstalled;
import com.dorberix.tapp.ui.news.activity.ShipRecordDetailActivityTwo;
import com.dorberix.tapp.ui.news.fragment.DdepartureFragment;
import com.dorberix.tapp.ui.news.ship.departure_child.adapter.DepatureChildHistoryReleaseAdapter;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;
import com.dorberix.tapp.ui.news.utils.base.MySupportFragment;
import com.dorberix.tapp.ui.news.utils.list_view.IListView;
import com.dorberix.tapp.ui.news.utils.list_view.ListViewImp;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;
import com.dorberix.tapp.ui.news.utils.list_view.RecordQueryObservable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import rx.Observable;

/**
 * 发货记录
 */

public class DepartureChildHistoryReleaseFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Static hint above the list; its text is set in initView.
     */
    @BindView(R.id.tv_deliver_goods_hint)
    TextView hintTv;
    /**
     * Paging controller from initView; goodResend and allocate call its onRefresh to reload the
     * list after the server reports code 1.
     */
    private IListView listView;
    /**
     * Holds RecordQuery.ListBean rows; the click handlers read the tapped row from it, and
     * setEmptyView installs its empty view.
     */
    private DepatureChildHistoryReleaseAdapter releaseAdapter;
    /**
     * Request source for ListViewImp; created in loadBaseData and read in initView.
     */
    private RecordQueryObservable observable;

    /**
     * Attaches the caller's bundle as arguments; no code in this class reads them.
     */
    public static DepartureChildHistoryReleaseFragment newInstance(Bundle args) {
        DepartureChildHistoryReleaseFragment fragment = new DepartureChildHistoryReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadBaseData() {
        // Skipped while listView is still null, which is the case before initView has built it.
        if (listView != null) {
            listView.onRefresh();
        }
        observable = new RecordQueryObservable();
        // ListViewImp supplies limit and page, but the limit is ignored here: "1" and a fixed size
        // of "10" are always sent, so page 3 goes out as "3" with size "10" whatever the limit is.
        observable.setBuildRequest(new ObservableControl.BuildRequest() {
            @Override
            public Observable buildRequest(int limit, int page) {
                return NyManage.getInstance(_mActivity).recordquery("1", "" + page, "" + 10, new JsonCallback<RecordQuery>() {
                    @Override
                    public void onSuccess(RecordQuery model) {
                        // The empty view is installed only for page 1, so later pages never
                        // rebuild it; the adapter shows it only while the list has no rows.
                        if (model.getPageNum() == 1) {
                            //初始化为空
                            setEmptyView();
                        }
                    }

                    // Failures and null data of the list request show no message here.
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
    protected int getLayout() {
        return R.layout.fragment_deliver_goods_history_child;
    }

    @Override
    protected void initView() {
        // Hint text: new cargo sources close by themselves after 24 hours.
        hintTv.setText("新货源24小时后自动关闭");
        // 默认为列表
        rv.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        releaseAdapter = new DepatureChildHistoryReleaseAdapter();
        // ListViewImp receives observable as it is at this moment, so loadBaseData must already
        // have set it; defaultRefresh returns the IListView kept for later reloads.
        listView = new ListViewImp(observable, rv, releaseAdapter, swipe).defaultRefresh();
        rv.setAdapter(releaseAdapter);
        releaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's hyid as a string under "ShipRecordDetailActivityTwoId" and the
                // int 1 under the " KEY" extra.
                Intent intent = new Intent(getActivity(), ShipRecordDetailActivityTwo.class);
                intent.putExtra("ShipRecordDetailActivityTwoId", "" + ((RecordQuery.ListBean) adapter.getData().get(position)).getHyid());
                intent.putExtra(" KEY",1);
                getActivity().startActivity(intent);
            }
        });
        releaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row: its hyid drives resend and close, and its shareurl drives
                // sharing.
                final RecordQuery.ListBean itme = (RecordQuery.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_deliver_goods_again:
                        goodResend("" + itme.getHyid());
                        break;
                    case R.id.tv_deliver_goods_closed:
                        chooseClosedReason(itme.getHyid());
                        break;
                    case R.id.tv_deliver_goods_share:
                        // Sharing stops with a toast when WeChat is not installed or the row has
                        // no share URL; StringUtils.isEmpty counts both null and "" as empty.
                        final String shareUrl = itme.getShareurl();

                        if (!IsWeChatInstalled.isWeChatAppInstalled(_mActivity)) {
                            ToastUtils.showLongToastCenter(App.getAppContext(), "您还没有安装微信，请先安装微信客户端");
                            return;
                        }

                        if (StringUtils.isEmpty(shareUrl)) {
                            ToastUtils.showLongToastCenter(App.getAppContext(), "没有能分享的内容");
                            return;
                        }

                        // Each dialog choice dismisses the dialog first and then loads the image:
                        // shareHy passes 0 (WeChat friends) and sharePyq passes 1 (Moments),
                        // matching the cases in shareWeixin.
                        final ShareDialogBottom dialogBottom = new ShareDialogBottom(getActivity());
                        dialogBottom.setOnShareClickListener(new ShareDialogBottom.OnShareClickListener() {
                            @Override
                            public void shareHy() {
                                dialogBottom.dismiss();

                                shareWeixinPic(0, shareUrl);
                            }

                            @Override
                            public void sharePyq() {
                                dialogBottom.dismiss();

                                shareWeixinPic(1, shareUrl);
                            }
                        });

                        dialogBottom.show();
                        break;
                }
            }
        });
    }

    /**
     * 重新发货
     */
    private void goodResend(String id) {

        // The server text is toasted on success and on failure. The list reloads only when
        // OnNullData reports code 1, so a plain onSuccess leaves the list as it is.
        NyManage.getInstance(_mActivity).goodsresend(
                id,
                new JsonCallback<String>() {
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
                        if (code == 1) {
                            listView.onRefresh();
                        }
                        ToastUtils.showLongToastCenter(_mActivity, msg);
                    }
                });

    }

    /**
     * 手动关闭货源
     */
    private void chooseClosedReason(final String id) {
        // getList builds a fresh list on every call, so the dialog, the cancel check and the
        // reason lookup all see the same five entries in the same order.
        final ReasonListDialog dialog = new ReasonListDialog(getActivity(), getList());
        dialog.setOnBtClickListener(new ReasonListDialog.OnBtClickListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                // With five entries the cancel item is index 4 and does nothing; tapping index 1,
                // for example, sends "不发了" as the close reason.
                if (position == getList().size() - 1) {//最后一项为取消
                    return;
                } else {
                    allocate(id, getList().get(position));
                }
            }
        });
        dialog.show();
    }

    private void allocate(String id, String message) {
        // Sends the chosen reason text and the record id to goodsfinish. As with resend, only
        // OnNullData code 1 reloads the list, and msg + "" turns a null message into the text
        // "null".
        NyManage.getInstance(getActivity()).goodsfinish(message, "" + id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String model) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "配载成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                if (code == 1)
                    listView.onRefresh();
                ToastUtils.showLongToastCenter(App.getAppContext(), msg + "");
            }
        });
    }

    /*显示空界面*/
    private void setEmptyView() {
        // Inflated without a parent, so the layout params are set by hand to fill the space. The
        // send button is shown and the second text line is hidden.
        View view_error = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        view_error.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ImageView ivEmpty = (ImageView) view_error.findViewById(R.id.iv_empty);
        TextView tvEmptyOne = (TextView) view_error.findViewById(R.id.tv_empty_one);
        TextView tvEmptyTwo = (TextView) view_error.findViewById(R.id.tv_empty_two);
        TextView tv_send = (TextView) view_error.findViewById(R.id.tv_send);

        tv_send.setVisibility(View.VISIBLE);
        tvEmptyTwo.setVisibility(View.GONE);
        tvEmptyOne.setText("暂无发货记录");
        // The send button runs editDeparture, which swaps the parent fragments to
        // DepartureChildFragment.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDeparture();
            }
        });
        releaseAdapter.setEmptyView(view_error);
    }

    private void editDeparture() {
        // 进入编辑基础资料
        MySupportFragment tochil = findParentFragment(DepartureChildFragment.class);
        MySupportFragment old = findParentFragment(DepartureChildHistoryFragmentTwo.class);
        ((DdepartureFragment) getParentFragment().getParentFragment()).replace2(old, tochil);
    }

    /*关闭原因列表*/
    private List<String> getList() {
        // Order matters: chooseClosedReason treats the last entry, cancel, as no action, so any
        // new reason must go before it.
        List<String> list = new ArrayList<>();
        list.add("找到车了");
        list.add("不发了");
        list.add("没有车");
        list.add("其他原因");
        list.add("取消");

        return list;
    }

    /**
     * Loads the URL as a Bitmap with Glide, tied to this fragment's lifecycle, and shares it once
     * it is ready. Only onResourceReady is handled, so a failed load shares nothing and shows no
     * message.
     */
    public void shareWeixinPic(final int shareTo, String url) {
        GlideApp.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // getActivity() is read when the bitmap arrives, not when the share was
                        // started.
                        shareWeixin(shareTo, resource, getActivity());
                    }
                });
    }

    /**
     * Both cases make the same call and pass shareTo on to shareByWeixin, where 0 and 1 pick the
     * target; any other value shares nothing.
     */
    protected void shareWeixin(int shareTo, Bitmap content, Activity mcontext) {
        WeixinShareManager manager = WeixinShareManager.getInstance(mcontext);
        switch (shareTo) {            //微信好友
            case 0:

                manager.shareByWeixin(manager.new ShareContentPic(content), shareTo);
                break;
            //微信朋友圈
            case 1:
                manager.shareByWeixin(manager.new ShareContentPic(content), shareTo);
                break;
        }
    }
}
