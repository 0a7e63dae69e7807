/*
 * Shows one shipment record, identified by the id in the launching intent, as a header of freight
 * details above a paged list of browse entries. From this screen the record can be deleted, marked
 * as loaded, shared as an image, or used to phone a number from a list entry. initListData
 * registers a request builder that fetches browse pages of ten. When the response for page 1
 * arrives, it reloads the header through getDatas and shows the total browse count. getDatas fills
 * the header and toggles the share, completed and load views by record status, or swaps in the
 * empty view for one failure code. The id read in initView is reused by the delete and load
 * requests, and the shareUrl saved by getDatas feeds the share flow.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.BrowseGoodsBean;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.DateUtils;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.core.widget.ShareDialogBottom;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.core.widget.CallListDialog;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.WeixinShareManager;
import com.dorberix.tapp.ui.news.adapter.ShipRecordFrequencyAdapter;
import com.dorberix.tapp.ui.news.utils.list_view.ListViewImp;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;
import com.dorberix.tapp.ui.news.utils.list_view.TestObservable;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import rx.Observable;

/**
 * 发货记录详情
 */

public class ShipRecordDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra key for the record id read in initView; senders must use this constant, since
     * the key has to match character for character.
     */
    public static final String IID = " ShipRecordDetailActivityId";

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_ship_message)
    TextView msgTv;
    @BindView(R.id.tv_ship_sub_message)
    TextView subMsg;
    @BindView(R.id.tv_ship_fare)
    TextView fareTv;
    @BindView(R.id.tv_ship_call)
    TextView callTv;
    @BindView(R.id.tv_ship_time)
    TextView timeTv;
    @BindView(R.id.tv_ship_frequency)
    TextView frequencyTv;
    @BindView(R.id.tv_ship_note)
    TextView noteTv;
    @BindView(R.id.rl_ship_complete)
    RelativeLayout shipCompleteRl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_fhxq)
    LinearLayout llFhxq;
    @BindView(R.id.iv_empty)
    ImageView empty;
    @BindView(R.id.tv_empty_one)
    TextView tv1;
    @BindView(R.id.tv_empty_two)
    TextView tv2;
    @BindView(R.id.iv_toolbar_delete)
    ImageView delete;
    @BindView(R.id.tv_pz)
    TextView pzTv;
    /**
     * Created in initListData and handed to ListViewImp, so it must be set before the list is
     * built.
     */
    private ObservableControl observableControl;
    ShipRecordFrequencyAdapter adapter;
    /**
     * Record id from the intent, reused by the header, delete and load requests.
     */
    private String id;
    @BindView(R.id.rl_ship_share)
    RelativeLayout shareTv;
    /**
     * Share image address saved by getDatas; stays null until a detail response has arrived.
     */
    private String shareUrl;

    @Override
    public void initView(Bundle savedInstanceState) {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbarTitle.setText("发货记录详情");
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        // Only the delete icon uses the activity itself as click listener, so onClick below
        // handles the delete icon.
        delete.setOnClickListener(this);

        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initListData must run before ListViewImp is built, because it assigns the
        // observableControl passed there; reversing the order would pass null.
        id = getIntent().getStringExtra(IID);
        initListData(id);
        adapter = new ShipRecordFrequencyAdapter(R.layout.item_ship_record_check_list, 0);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        new ListViewImp(observableControl, rv, adapter, swipe).defaultInit2().onRefresh();

        // 显示分割线
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // A tap on a child view in a row reads that entry's tel field, splits it on commas and
        // lets the user pick one number; for tel "111,222" the dialog lists two entries, and
        // choosing position 1 dials "222".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> result = Arrays.asList(((BrowseGoodsBean.ListBean) adapter.getData().get(position)).getTel().split(","));
                final CallListDialog callListDialog = new CallListDialog(ShipRecordDetailActivity.this, result);
                callListDialog.setOnBtClickListener(new CallListDialog.OnBtClickListener() {
                    @Override
                    public void onClick() {
                        callListDialog.dismiss();
                    }

                    @Override
                    public void onItemClick(int po) {
                        callListDialog.dismiss();
                        call(result.get(po));
                    }
                });
                callListDialog.show();
            }
        });
    }

    /**
     * Places a call to phone after asking for CALL_PHONE at runtime through RxPermissions, which
     * is why the lint check for a missing permission is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void call(String phone) {
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (aBoolean) {
                // ACTION_CALL places the call directly instead of opening the dialer, and it needs
                // CALL_PHONE to be granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            } else {
                // A denial only shows a long toast; nothing is dialed and the request is not
                // repeated.
                Toast.makeText(this, "用户拒绝使用权限", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the record details for cid and fills the header; it is called from the page-1 list
     * response, so the header is refreshed whenever the first page is loaded again.
     */
    private void getDatas(String cid) {
        NyManage.getInstance(this).goodsxdetail(cid, new JsonCallback<RecordQuery.ListBean>() {
            @Override
            public void onSuccess(RecordQuery.ListBean bean) {
                // A null bean leaves the header unchanged, including which views are shown or
                // hidden.
                if (bean != null) {
                    msgTv.setText(bean.getTitle());
                    subMsg.setText(bean.getCartinfo());
                    String price = bean.getPrice();
                    String punit = bean.getPunit();
                    String unitStr = "";
                    // Only the first comma-separated unit is shown: punit "t,car" gives "/t", "t"
                    // gives "/t", and an empty or null punit gives no suffix.
                    if (!TextUtils.isEmpty(punit)) {
                        if (punit.contains(",")) {
                            unitStr = "/" + punit.split(",", -1)[0];
                        } else {
                            unitStr = "/" + punit;
                        }
                    }
                    // With price "300" and unitStr "/t", the line reads 运费：300元/t with 300 in
                    // green.
                    fareTv.setText(Html.fromHtml("运费：<font color='#2ecc71'>" + price + "</font>元" + unitStr));
                    String phone = bean.getPhone();
                    // Only the first of several comma-separated phone numbers is shown; for
                    // example, "111,222" shows 111.
                    if (phone.contains(",")) {
                        callTv.setText("联系电话：" + phone.split(",")[0]);
                    } else {
                        callTv.setText("联系电话：" + phone);
                    }
                    // pubdate is parsed as a long timestamp and formatted by DateUtils.longToDate.
                    timeTv.setText("发布时间：" + DateUtils.longToDate(Long.valueOf(bean.getPubdate())));
                    String memo = bean.getMemo();
                    // The note row is hidden when memo is null or empty, so no bare label is left
                    // on screen.
                    if (!TextUtils.isEmpty(memo)) {
                        noteTv.setText("备注：" + memo);
                        noteTv.setVisibility(View.VISIBLE);
                    } else {
                        noteTv.setVisibility(View.GONE);
                    }
                    shareUrl = bean.getShareurl();
                    int status = bean.getStatus();
                    // Status 1 shows share and load and hides the completed banner, status 2 does
                    // the reverse, and any other value leaves those three views as they were.
                    if (status == 1) {
                        shareTv.setVisibility(View.VISIBLE);
                        shipCompleteRl.setVisibility(View.GONE);
                        pzTv.setVisibility(View.VISIBLE);
                    } else if (status == 2) {
                        shareTv.setVisibility(View.GONE);
                        shipCompleteRl.setVisibility(View.VISIBLE);
                        pzTv.setVisibility(View.GONE);
                    }
                    // The delete icon is shown once details load, and it is hidden again in the
                    // failure branch below.
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // StringUtils.equals is null-safe. A failure whose message is exactly "30000002"
                // swaps to the empty view and hides delete, and any other message is shown as a
                // toast.
                if (StringUtils.equals(msg, "30000002")) {
                    setEmptyView();
                    delete.setVisibility(View.GONE);
                } else {
                    ToastUtils.showLongToastCenter(ShipRecordDetailActivity.this, msg);
                }
            }

            @Override
            public void OnNullData(int code, String msg) {

            }
        });
    }

    /**
     * Replaces the detail container with the empty layout, hides the first empty-state line and
     * sets the second to a message saying the goods were deleted.
     */
    private void setEmptyView() {
        llEmpty.setVisibility(View.VISIBLE);
        llFhxq.setVisibility(View.GONE);
        empty.setImageResource(R.drawable.image_nogoods);
        tv1.setVisibility(View.GONE);
        tv2.setText("此货已删除，请查看其他货源~");
    }

    /**
     * Registers how each list page is fetched: browse entries for iid, with the page number passed
     * as a string and a fixed page size of ten.
     */
    private void initListData(final String iid) {
        observableControl = new TestObservable();
        observableControl.setBuildRequest(new ObservableControl.BuildRequest() {
            @Override
            public Observable buildRequest(int startIndex, int page) {

                return NyManage.getInstance(ShipRecordDetailActivity.this).browsegoodslist(iid,
                        page + "", "10", new JsonCallback<BrowseGoodsBean>() {
                            @Override
                            public void onSuccess(final BrowseGoodsBean object) {

                                // The result is handled through runOnUiThread because the views
                                // below may only be changed on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the first page triggers the header reload and the
                                        // browse count, so loading further pages does not repeat
                                        // the detail request; the count shown is total, not the
                                        // page size.
                                        if (object.getPageNum() == 1) {
                                            getDatas(iid);
                                            frequencyTv.setText(Html.fromHtml("浏览次数<font color='#2ecc71'>" + object.getTotal() + "</font>"));
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.showLongToastCenter(ShipRecordDetailActivity.this, msg);
                            }

                            @Override
                            public void OnNullData(int code, String msg) {
                            }
                        });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_record_detail;
    }

    /**
     * Asks for confirmation before deleting. The positive button closes the dialog and sends the
     * delete request for id, finishing the activity on success and showing the error as a toast
     * otherwise. The negative button only closes the dialog.
     */
    @Override
    public void onClick(View v) {
        new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                NyManage.getInstance(ShipRecordDetailActivity.this).goodsdelete(id, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLongToastCenter(ShipRecordDetailActivity.this, msg);
                    }

                    @Override
                    public void OnNullData(int code, String msg) {

                    }
                });
            }
        }, new CommomDialog.OnCloseListeners() {
            @Override
            public void onClicks(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setContent("确认删除该记录?").setNegativeButton("取消").setPositiveButton("确定").show();
    }

    /**
     * Sends the finish request through allocate, passing an empty string as the order id.
     */
    @OnClick(R.id.tv_pz)
    public void onPz() {
        allocate("");
    }

    /**
     * Sends goodsfinish with the order id and this record's id. On success it shows 配载成功 and
     * closes the screen; on failure it shows the server message and stays open.
     */
    private void allocate(String orderId) {
        NyManage.getInstance(ShipRecordDetailActivity.this).goodsfinish(orderId, id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String body) {
                ToastUtils.showLongToastCenter(getApplicationContext(), "配载成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(getApplicationContext(), msg);
            }

            @Override
            public void OnNullData(int code, String msg) {

            }
        });
    }

    /**
     * Both share options pass shareUrl, which only getDatas sets, and the share row is made
     * visible only by getDatas when status is 1.
     */
    @OnClick(R.id.rl_ship_share)
    public void onShare() {
        final ShareDialogBottom dialogBottom = new ShareDialogBottom(this);
        dialogBottom.setOnShareClickListener(new ShareDialogBottom.OnShareClickListener() {
            @Override
            public void shareHy() {
                int wechatMode = 0;//0为微信好友，1为朋友圈
                dialogBottom.dismiss();
                shareWeixinPic(wechatMode, shareUrl);
            }

            @Override
            public void sharePyq() {
                int wechatMode = 1;//0为微信好友，1为朋友圈
                shareWeixinPic(wechatMode, shareUrl);
                dialogBottom.dismiss();
            }
        });
        dialogBottom.show();

    }

    /**
     * Glide loads url as a bitmap asynchronously, bound to this activity's lifecycle, and the
     * share starts only once the image is ready; if loading fails, nothing is shared.
     */
    public void shareWeixinPic(final int type, String url) {
        GlideApp.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                shareWeixin(type, bitmap, ShipRecordDetailActivity.this);
            }
        });
    }

    /**
     * Types 0 and 1 both build the same picture content and pass type on as the share target; any
     * other type shares nothing.
     */
    protected void shareWeixin(int type, Bitmap bitmap, Activity activity) {
        WeixinShareManager manager = WeixinShareManager.getInstance(activity);
        switch (type) {
            case 0:
                manager.shareByWeixin(manager.new ShareContentPic(bitmap), type);
                break;
            case 1:
                manager.shareByWeixin(manager.new ShareContentPic(bitmap), type);
                break;
            default:
                break;
        }
    }

}
