/*
 * Lists the invoice records for one license plate, which arrives in the launching Intent under
 * LICENSE, filtered by the id stored under "TjId". A header sized to the screen shows the plate
 * and a total amount. getData runs in first-load, refresh or load-more mode, and the modes share
 * pagenum and the last response in etcBean. refreshData replaces the rows and loadmoreData appends
 * them. Both accept a null response, so a null first load or refresh shows the empty view.
 */
package com.dorberix.tapp.ui.news.etc;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ETCBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.SwipyAppBarScrollListener;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.etc.adapter.InvoiceAdapter;

import java.util.Objects;

public class MakeInvoiceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingtoolbarlayout)
    CollapsingToolbarLayout collapsingtoolbarlayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.ll_headlayout)
    LinearLayout llHeadlayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_etc_car_license)
    TextView tvEtcCarLicense;
    @BindView(R.id.tv_etc_total_money)
    TextView tvEtcTotalMoney;
    /**
     * Next page to request, counting from 1. It advances only after a page with rows and returns
     * to 1 on pull to refresh. Example: the first load of 20 rows leaves 2, and a following empty
     * page leaves it at 2.
     */
    private int pagenum = 1;
    private int pagesize = 20;
    /**
     * Last non-null response. It is kept when a later reply is null, and its last-page flag drives
     * load more.
     */
    private ETCBean etcBean;
    /**
     * Plate sent with every request, so all pages belong to this one vehicle. It is null when the
     * launching Intent carried no such extra.
     */
    private String carLicense;
    InvoiceAdapter adapter;
    LoadingDialog dialog;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Intent extra key for the plate. ETCActivity fills it from the tapped row.
     */
    public static final String LICENSE = "CAR_LICENSE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_etc_invoice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("车辆开票");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        collapsingtoolbarlayout.setTitle("");
        collapsingtoolbarlayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        collapsingtoolbarlayout.setCollapsedTitleTextColor(getResources().getColor(R.color.colorAccent));
        // The plate is read before getData(0) so that the header and the first request both have
        // it.
        carLicense = getIntent().getStringExtra(LICENSE);
        tvEtcCarLicense.setText(carLicense);
        setLlHeadlayout();
        initRecycle();
        // The dialog is built before getData(0) shows it.
        initDialog();
        getData(0);
    }

    private void initDialog() {
        dialog = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    // Header takes the full screen width and two fifths of the screen height
    private void setLlHeadlayout() {
        WindowManager wm2 = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm2.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth2 = dm.widthPixels;
        int mScreenHeight2 = dm.heightPixels;
        // Height is 2/5 of the screen in integer pixels. For example, a 2000 px screen gives 2000
        // * 2 / 5 = 800 px.
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(mScreenWidth2, mScreenHeight2 * 2 / 5);
        llHeadlayout.setLayoutParams(layoutParams);
    }

    private void initRecycle() {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addOnScrollListener(new SwipyAppBarScrollListener(appbarlayout, swipe, rv));
        adapter = new InvoiceAdapter();
        rv.setAdapter(adapter);
        // The spinner scales in from 20 px above the top and rests 100 px down.
        swipe.setProgressViewOffset(true, -20, 100);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If the latest response says this is the last page, the footer closes. Otherwise
                // page pagenum is requested in mode 2.
                if (etcBean.isIsLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    getData(2);
                }
            }
        }, rv);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes the refresh fetch page 1 for the same plate.
                pagenum = 1;
                getData(1);
            }
        });

    }

    // type: 0 = first load, 1 = pull to refresh, 2 = load more
    private void getData(int type) {
        if (type == 0) {
            // Only the first load shows the modal dialog.
            dialog.show();
        }
        String tjId = SPUtils.get("TjId", "");
        // Requests pagesize rows of page pagenum, filtered by the stored id and the plate.
        NyManage.getInstance(this).getbyexample(tjId, carLicense, pagesize, pagenum, new JsonCallback<ETCBean>() {
            @Override
            public void OnNullData(int code, String msg) {
                if (type == 0) {
                    dialog.dismiss();
                } else if (type == 1) {
                    swipe.setRefreshing(false);
                } else if (type == 2) {
                    adapter.loadMoreEnd();
                }
                ToastUtils.showLongToastCenter(MakeInvoiceActivity.this, msg);
            }

            @Override
            public void onSuccess(ETCBean o) {
                // A null body keeps the earlier etcBean but is still passed on below, where the
                // data methods handle null.
                if (o != null) {
                    etcBean = o;
                }
                if (type == 0) {
                    dialog.dismiss();
                    refreshData(o);
                } else if (type == 1) {
                    swipe.setRefreshing(false);
                    refreshData(o);
                } else if (type == 2) {
                    loadmoreData(o);
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (type == 0) {
                    dialog.dismiss();
                } else if (type == 1) {
                    swipe.setRefreshing(false);
                } else if (type == 2) {
                    // Marks the footer as failed and leaves pagenum unchanged, so another attempt
                    // asks for the same page.
                    adapter.loadMoreFail();
                }
                ToastUtils.showLongToastCenter(MakeInvoiceActivity.this, msg);
            }
        });
    }

    /**
     * Empty-state view from view_empty, showing only the given text over the whole list area.
     */
    private void setEmptyView(String content) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty_one = emptyView.findViewById(R.id.tv_empty_one);
        TextView tv_empty_two = emptyView.findViewById(R.id.tv_empty_two);
        iv_empty.setVisibility(View.GONE);
        tv_empty_two.setVisibility(View.GONE);
        tv_empty_one.setText(content);
        adapter.setEmptyView(emptyView);
    }

    /**
     * A response with rows replaces the list, shows the first row's getZongjine value as the total
     * and advances pagenum. A null response or an empty list clears the rows, shows the empty view
     * and sets the total to 0.00.
     */
    private void refreshData(ETCBean etcBean) {
        if (etcBean != null && etcBean.getList() != null && etcBean.getList().size() != 0) {
            tvEtcTotalMoney.setText(etcBean.getList().get(0).getZongjine()+"");
            adapter.setNewData(etcBean.getList());
            pagenum++;
        } else {
            adapter.setNewData(null);
            setEmptyView("暂无数据");
            tvEtcTotalMoney.setText("0.00");
        }
    }

    /**
     * Appends only a non-empty page and then advances pagenum. A null response or an empty list
     * leaves the rows and page number as they were.
     */
    private void loadmoreData(ETCBean invoiceDetailBean) {
        if (invoiceDetailBean != null && invoiceDetailBean.getList() != null && invoiceDetailBean.getList().size() != 0) {
            adapter.addData(invoiceDetailBean.getList());
            pagenum++;
        }
    }

}
