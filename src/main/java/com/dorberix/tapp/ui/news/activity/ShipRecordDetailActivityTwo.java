/*
 * Shows one shipment record by id: a header filled from a detail request, and below it a paged
 * list of browse entries loaded from a second request. initView reads the record id and key from
 * the intent, requests the detail, and builds the adapter with the header. A successful detail
 * response starts the first list page, and later pages load through the adapter's load-more
 * callback. The pagenum counter, the last page response, shareUrl and headerView are shared
 * between these callbacks. Header buttons for closing, resending, sharing and deleting all route
 * through onClick, and several of the request results end the activity.
 */
package com.dorberix.tapp.ui.news.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.BrowseGoodsBeanTwo;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.DateUtils;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.core.widget.ShareDialogBottom;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.ReasonListDialog;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.WeixinShareManager;
import com.dorberix.tapp.toolutils.weichat_pay.IsWeChatInstalled;
import com.dorberix.tapp.ui.news.adapter.ShipRecordFrequencyAdapter;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 发货记录详情
 */

public class ShipRecordDetailActivityTwo extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Holds the browse rows; the header view is attached in addHeaderView, and the empty view is
     * set in setEmptyView.
     */
    ShipRecordFrequencyAdapter adapter;
    HeaderView headerView;

    /**
     * Record id taken from the intent; every server call in this class (detail, list, delete,
     * close, both resends) sends it.
     */
    private String id;
    /**
     * Passed to the adapter and used to choose which header state layout shows; only 1 and 2 are
     * handled.
     */
    private int key;
    private ObservableControl observableControl;
    /**
     * Response of the last non-empty page; the load-more callback reads its last-page flag.
     */
    private BrowseGoodsBeanTwo browseGoodsBeanTwo;
    /**
     * Page size stays at 20; pagenum starts at 1 and rises only after a non-empty page, so a
     * failed load repeats the same page.
     */
    private int pagesize = 20;
    private int pagenum = 1;
    /**
     * Taken from the detail response; sharing is refused while it is empty, and otherwise it is
     * loaded as the shared image.
     */
    private String shareUrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbarTitle.setText("发货记录详情");
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id and key come from intent extras under these exact key strings; a missing key
        // gives 0, which matches neither case in addHeaderView.
        id = getIntent().getStringExtra("ShipRecordDetailActivityTwoId");
        key = getIntent().getIntExtra(" KEY", 0);

        // The callbacks of this request use headerView and adapter, which are created in the lines
        // that follow.
        getDatas(id);

        // The adapter also receives key, the same value that picks the header state layout.
        adapter = new ShipRecordFrequencyAdapter(R.layout.item_ship_record_check_list_two,key);
        addHeaderView();
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);
        // Load more waits 500 ms, then either ends loading or fetches pagenum, which already
        // points at the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Relies on browseGoodsBeanTwo having been set by an earlier non-empty
                        // page.
                        if (browseGoodsBeanTwo.getBrowses().isIsLastPage()) {
                            adapter.loadMoreEnd();
                        } else {
                            startListData();
                        }
                    }
                }, 500);


            }
        }, rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row's tel may hold several numbers separated by commas; only the first is
                // dialed, for example "111,222" dials "111".
                String mobileOrHome = ((BrowseGoodsBeanTwo.BrowsesBean.ListBean) adapter.getData().get(position)).getTel();
                List<String> list = Arrays.asList(mobileOrHome.split(","));
                call(list.get(0));
            }
        });
    }


    private void addHeaderView() {
        // Rv's parent is passed only to get layout params; attachToRoot is false because the
        // adapter adds the view as its header.
        View view = getLayoutInflater().inflate(R.layout.activity_ship_record_detail_header, (ViewGroup) rv.getParent(), false);
        headerView = new HeaderView(view);
        // Key 1 shows the first state layout and key 2 the second; any other value leaves both as
        // inflated.
        switch (key) {
            case 1:
                headerView.lling.setVisibility(View.VISIBLE);
                headerView.lled.setVisibility(View.GONE);
                break;
            case 2:
                headerView.lling.setVisibility(View.GONE);
                headerView.lled.setVisibility(View.VISIBLE);
                break;
        }
        // All five action buttons share this activity's onClick, which tells them apart by view
        // id.
        headerView.closed.setOnClickListener(this);
        headerView.share.setOnClickListener(this);
        headerView.resend.setOnClickListener(this);
        headerView.delete.setOnClickListener(this);
        headerView.onceMore.setOnClickListener(this);
        adapter.addHeaderView(view);
    }


    @SuppressLint("MissingPermission")
    private void call(final String tel) {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CALL_PHONE)// 请求打电话权限

                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));

                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "用户拒绝使用权限", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Loads the record detail into the header. A code of 30000002 makes the list show an empty
     * view with the image; any other code shows the message as a toast.
     */
    private void getDatas(String id) {
        NyManage
                .getInstance(this)
                .goodsxdetail(id, new JsonCallback<RecordQuery.ListBean>() {
                    @Override
                    public void OnNullData(int code, String msg) {
                        if (code == 30000002) { //记录已被删除
                            setEmptyView("此货已删除，请查看其他货源~", true);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLongToastCenter(ShipRecordDetailActivityTwo.this, msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLongToastCenter(ShipRecordDetailActivityTwo.this, msg);
                    }

                    @Override
                    public void onSuccess(RecordQuery.ListBean bean) {
                        if (bean != null) {
                            // The first list page is requested only after a non-null detail
                            // arrives, so a failed or empty detail leaves the list unloaded.
                            startListData();
                            headerView.msgTv.setText(bean.getTitle());
                            headerView.subMsg.setText(bean.getCartinfo());
                            // The fare unit keeps only the part before the first comma: "a,b"
                            // gives "/a", "a" gives "/a", and an empty unit gives no suffix.
                            String price = bean.getPrice();
                            String punit = bean.getPunit();
                            String mPunit = "";
                            if (!TextUtils.isEmpty(punit)) {
                                if (punit.contains(",")) {
                                    mPunit = "/" + punit.split(",", -1)[0];
                                } else {
                                    mPunit = "/" + punit;
                                }
                            }
                            // With no price the fare line is hidden; otherwise the price is
                            // rendered green inside HTML, followed by the unit suffix.
                            if (StringUtils.isNotEmpty(price)) {
                                headerView.fareTv.setVisibility(View.VISIBLE);
                                headerView.fareTv.setText(Html.fromHtml("运费：" + "<font color='#2ecc71'>" + price + "</font>元" + mPunit));
                            } else {
                                headerView.fareTv.setVisibility(View.GONE);
                            }
                            // Like the row numbers, only the first comma-separated phone is shown.
                            String mobileOrHome = bean.getPhone();
                            if (mobileOrHome.contains(",")) {
                                headerView.callTv.setText("联系电话：" + mobileOrHome.split(",")[0]);
                            } else {
                                headerView.callTv.setText("联系电话：" + mobileOrHome);
                            }
                            // Pubdate must be a numeric string, because Long.valueOf throws
                            // NumberFormatException otherwise; the parsed value goes to
                            // DateUtils.longToDate.
                            headerView.timeTv.setText("发布时间：" + DateUtils.longToDate(Long.valueOf(bean.getPubdate())));
                            String memo = bean.getMemo();
                            if (!TextUtils.isEmpty(memo)) {
                                headerView.noteTv.setText("备注：" + memo);
                                headerView.noteTv.setVisibility(View.VISIBLE);
                            } else {
                                headerView.noteTv.setVisibility(View.GONE);
                            }
                            shareUrl = bean.getShareurl();
                            bean.getStatus();

                        }
                    }
                });
    }

    /**
     * Starts initListData on a new Thread, so each call issues one request for the current
     * pagenum.
     */
    private void startListData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initListData(id);
            }
        }).start();
    }

    /**
     * Requests page pagenum of size pagesize, passing both as strings. An empty page switches the
     * adapter to header-plus-empty mode and shows a visit count of 0. A non-empty page advances
     * pagenum, keeps the response and appends its rows.
     */
    private void initListData(String recordId) {
        NyManage
                .getInstance(this)
                .browsegoodslist3(recordId, pagenum + "", pagesize + "", new JsonCallback<BrowseGoodsBeanTwo>() {
                    @Override
                    public void OnNullData(int code, String msg) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        // Marks load more as failed so the adapter can retry; pagenum is
                        // unchanged, so the retry asks for the same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(BrowseGoodsBeanTwo bean) {
                        if (bean.getBrowses().getList().size() == 0) {
                            // Keeps the header visible together with the empty view, so the record
                            // details stay on screen when nobody has browsed.
                            adapter.setHeaderAndEmpty(true);
                            adapter.notifyDataSetChanged();
                            setEmptyView("暂无人查看我的货源", false);
                            headerView.frequencyTv.setText(Html.fromHtml("浏览次数" + "<font color='#2ecc71'>0</font>"));
                        } else {
                            pagenum += 1;
                            browseGoodsBeanTwo = bean;
                            adapter.addData(bean.getBrowses().getList());
                            // The visitor count comes from the response's own page number, so only
                            // the first page sets it and later pages leave it as is.
                            if (browseGoodsBeanTwo.getBrowses().getPageNum() == 1) {
                                headerView.frequencyTv.setText(Html.fromHtml("浏览次数" + "<font color='#2ecc71'>"
                                        + bean.getVisitors() + "</font>"));
                            }

                        }
                        // Runs for both empty and non-empty pages so the adapter leaves its
                        // loading state and can request again.
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * 记录为空时  空页面提示文本
     *
     * @param content
     * @param flag    true:有图片  false:没图片
     */
    private void setEmptyView(String content, boolean flag) {
        // Inflates the empty layout at full size on white. The flag only toggles the image, and
        // the second text line is always hidden.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(para);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        TextView tvEmpty = view.findViewById(R.id.tv_empty_one);
        TextView tvEmptyTwo = view.findViewById(R.id.tv_empty_two);
        if (flag) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
        tvEmptyTwo.setVisibility(View.GONE);
        tvEmpty.setText(content);
        adapter.setEmptyView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_record_detail_two;
    }


    /**
     * 删除
     */
    public void deleteById() {
        // Asks for confirmation first. The OnCloseListener dismisses the dialog and sends the
        // delete request, while the OnCloseListeners one only dismisses it. The delete result
        // arrives in OnNullData, and its onSuccess does nothing.
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                NyManage
                        .getInstance(ShipRecordDetailActivityTwo.this)
                        .goodsdelete(id, new JsonCallback<String>() {
                            @Override
                            public void OnNullData(int code, String msg) {
                                // Code 1 ends the activity; the server message is toasted either
                                // way.
                                if (code == 1) {
                                    finish();
                                }
                                ToastUtils.showLongToastCenter(ShipRecordDetailActivityTwo.this, msg);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.showLongToastCenter(ShipRecordDetailActivityTwo.this, msg);
                            }

                            @Override
                            public void onSuccess(String bean) {

                            }
                        });
            }
        }, new CommomDialog.OnCloseListeners() {
            @Override
            public void onClicks(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setContent("确认删除该记录?")
                .setNegativeButton("取消")
                .setPositiveButton("确定")
                .show();
    }


    /**
     * 按所选原因关闭货源
     *
     * @param reason
     */
    private void allocate(String reason) {
        // Sends the chosen reason text with the record id; as with delete, the result is read from
        // OnNullData, where code 1 finishes the activity.
        NyManage
                .getInstance(this)
                .goodsfinish(reason, id, new JsonCallback<String>() {
                    @Override
                    public void OnNullData(int code, String msg) {
                        if (code == 1) {
                            finish();
                        }
                        ToastUtils.showLongToastCenter(getApplicationContext(), "" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLongToastCenter(getApplicationContext(), msg);
                    }

                    @Override
                    public void onSuccess(String bean) {

                    }
                });

    }

    /**
     * 分享
     */
    public void onShare() {
        // Both choices dismiss the dialog and share the image at shareUrl, type 0 for friends and
        // type 1 for moments.
        final ShareDialogBottom dialogBottom = new ShareDialogBottom(this);
        dialogBottom.setOnShareClickListener(new ShareDialogBottom.OnShareClickListener() {
            @Override
            public void shareHy() {
                dialogBottom.dismiss();
                int type = 0;
                shareWeixinPic(type, shareUrl);
            }

            @Override
            public void sharePyq() {
                int type = 1;
                shareWeixinPic(type, shareUrl);
                dialogBottom.dismiss();
            }
        });
        dialogBottom.show();
    }

    /**
     * 分享
     *
     * @param shareType
     * @param mUrl
     */
    public void shareWeixinPic(int shareType, String mUrl) {
        final int type = shareType;  //0：分享给好友，1:分享到朋友圈
        // Loads the image at mUrl as a Bitmap and shares it once ready; only onResourceReady is
        // handled here.
        GlideApp.with(this)
                .asBitmap()
                .load(mUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ShipRecordDetailActivityTwo.this.shareWeixin(type, resource, ShipRecordDetailActivityTwo.this);
                    }
                });
    }


    //分享
    protected void shareWeixin(int action, Bitmap mBitmap, Activity activity) {
        // Both handled actions send the same picture content and pass action as the share target;
        // any value other than 0 or 1 shares nothing.
        WeixinShareManager mWeixinShareManager = WeixinShareManager.getInstance(activity);
        switch (action) {
            case 0: //分享给好友
                mWeixinShareManager.shareByWeixin(mWeixinShareManager.new ShareContentPic(mBitmap), action);
                break;
            case 1:  //分享到朋友圈
                mWeixinShareManager.shareByWeixin(mWeixinShareManager.new ShareContentPic(mBitmap), action);
                break;
        }

    }


    //选择关闭原因的对话框
    private void chooseClosedReason() {
        // GetList builds a new but identical list on every call, so positions here match the
        // reason texts.
        final ReasonListDialog dialog = new ReasonListDialog(this, getList());
        dialog.setOnBtClickListener(new ReasonListDialog.OnBtClickListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                if (position == getList().size() - 1) { //最后一个是“取消”，点击“取消”什么都不做
                } else {
                    // The reason sent is the visible text itself, for example position 0 sends the
                    // first reason string.
                    String s = getList().get(position);
                    allocate(s);
                }
            }

        });
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        // This local id shadows the record id field, so the send-once case uses this.id to reach
        // the record id.
        int id = v.getId();

        switch (id) {
            case R.id.tv_ship_closed:
                chooseClosedReason();
                break;

            case R.id.tv_ship_resend:
                goodResend();
                break;

            case R.id.tv_ship_share:
                // The WeChat check comes before the URL check, so a missing client is reported
                // even when there is nothing to share.
                if (!IsWeChatInstalled.isWeChatAppInstalled(this)) {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "您还没有安装微信，请先安装微信客户端");
                    return;
                }

                if (!TextUtils.isEmpty(shareUrl)) {
                    onShare();
                } else {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "没有可分享的内容");
                }
                break;
            case R.id.tv_ship_delete:
                deleteById();
                break;

            case R.id.tv_ship_send_once:
                resend(this.id);
                break;
        }
    }

    /**
     * Uses the resend endpoint, unlike goodResend which uses goodsresend; here success arrives in
     * onSuccess, which ends the activity and toasts the response body.
     */
    private void resend(String id) {
        NyManage
                .getInstance(this)
                .resend(id, new JsonCallback<String>() {
                            @Override
                            public void onSuccess(String bean) {
                                finish();
                                ToastUtils.showLongToastCenter(getApplicationContext(), "" + bean);
                            }

                            @Override
                            public void onFailure(String msg) {
                                App.getInstance();
                                ToastUtils.showLongToastCenter(App.getAppContext(), msg);
                            }

                            @Override
                            public void OnNullData(int code, String msg) {
                                ToastUtils.showLongToastCenter(getApplicationContext(), "" + msg);
                            }
                        }

                );

    }


    /**
     * Sends the goodsresend request; as with delete and close, code 1 in OnNullData ends the
     * activity, and the message is toasted in every OnNullData case.
     */
    private void goodResend() {
        NyManage
                .getInstance(this)
                .goodsresend(id, new JsonCallback<String>() {
                    @Override
                    public void OnNullData(int code, String msg) {
                        if (code == 1) {
                            finish();
                        }
                        ToastUtils.showLongToastCenter(getApplicationContext(), msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLongToastCenter(getApplicationContext(), "" + msg);
                    }

                    @Override
                    public void onSuccess(String bean) {

                    }
                });

    }

    /**
     * Four reasons followed by a cancel entry; chooseClosedReason depends on the cancel entry
     * being last.
     */
    private List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("找到车了");
        list.add("不发了");
        list.add("没有车");
        list.add("其他原因");
        list.add("取消");
        return list;
    }


    /**
     * Holds the header's views; ButterKnife fills its fields from the header layout when it is
     * constructed.
     */
    public class HeaderView {
        @BindView(R.id.tv_ship_message)
        TextView msgTv;
        @BindView(R.id.tv_ship_sub_message)
        TextView subMsg;
        @BindView(R.id.tv_ship_fare)
        TextView fareTv;
        @BindView(R.id.tv_ship_note)
        TextView noteTv;
        @BindView(R.id.tv_ship_call)
        TextView callTv;
        @BindView(R.id.tv_ship_time)
        TextView timeTv;
        @BindView(R.id.rl_ship_state_stowaging)
        RelativeLayout lling;
        @BindView(R.id.rl_ship_state_stowaged)
        RelativeLayout lled;

        @BindView(R.id.tv_ship_frequency)
        TextView frequencyTv;

        @BindView(R.id.tv_ship_closed)
        TextView closed;
        @BindView(R.id.tv_ship_resend)
        TextView resend;
        @BindView(R.id.tv_ship_share)
        TextView share;
        @BindView(R.id.tv_ship_delete)
        TextView delete;
        @BindView(R.id.tv_ship_send_once)
        TextView onceMore;

        /**
         * ButterKnife.bind finds the matching ViewBinding class for this holder and fills every
         * field; a missing required id throws.
         */
        public HeaderView(View headerView) {
            ButterKnife.bind(this, headerView);
        }
    }
}
