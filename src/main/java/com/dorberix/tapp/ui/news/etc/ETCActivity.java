/*
 * Shows a paged list of ETC records for the id stored under "TjId", with a header sized to the
 * screen that shows a total amount. Tapping a row opens MakeInvoiceActivity for that row's license
 * plate. initView sets up the toolbar, loading dialog, header and list, then makes the first
 * request. getData runs in one of three modes that share the pagenum counter and the last response
 * in etcBean, and each mode stops its own progress indicator in its callbacks. refreshData
 * replaces the rows and loadmoreData appends them, and each advances pagenum only when a page had
 * rows.
 */
package com.dorberix.tapp.ui.news.etc;

import android.content.Intent;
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
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ETCLicenseBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.SwipyAppBarScrollListener;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.etc.adapter.ETCAdapter;

import java.util.Objects;

public class ETCActivity extends BaseActivity {
    @BindView(R.id.tv_etc_total_money)
    TextView tvEtcTotalMoney;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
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
    /**
     * Next page to request, counting from 1. It goes up by one after each non-empty page and back
     * to 1 on pull to refresh. Example: the first load asks for page 1, gets 20 rows and leaves 2,
     * so the next load more asks for page 2 and leaves 3.
     */
    private int pagenum = 1;
    private int pagesize = 20;
    /**
     * Latest non-null response. Its last-page flag decides whether reaching the end of the list
     * fetches again.
     */
    private ETCLicenseBean etcBean;
    ETCAdapter adapter;
    LoadingDialog dialog;
    @BindView(R.id.swipe_etc)
    SwipeRefreshLayout swipeEtc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_etc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if no action bar was installed, so the later
        // getSupportActionBar calls can rely on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("ETC");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The layout's own title is empty, which leaves tvToolbarTitle as the only visible title.
        collapsingtoolbarlayout.setTitle("");
        collapsingtoolbarlayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        collapsingtoolbarlayout.setCollapsedTitleTextColor(getResources().getColor(R.color.colorAccent));
        // The dialog and adapter must exist before getData(0), because the request shows the
        // dialog and its callbacks use the adapter.
        initDialog();
        setLlHeadlayout();
        initRecycle();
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
        // Multiplying before dividing keeps integer precision. A 1920 px tall screen gives 1920 *
        // 2 / 5 = 768 px, while 2 / 5 on its own would be 0.
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(mScreenWidth2, mScreenHeight2 * 2 / 5);
        llHeadlayout.setLayoutParams(layoutParams);
    }

    private void initRecycle() {
        // The refresh spinner scales in, starting 20 px above the top and resting 100 px down.
        swipeEtc.setProgressViewOffset(true,-20,100);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addOnScrollListener(new SwipyAppBarScrollListener(appbarlayout, swipeEtc,rv));
        adapter = new ETCAdapter();
        rv.setAdapter(adapter);
        // Runs when the list nears its end. The last response's flag either closes the footer or
        // requests page pagenum in mode 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (etcBean.isIsLastPage()) {
                    adapter.loadMoreEnd();
                } else {
                    getData(2);
                }
            }
        }, rv);
        swipeEtc.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the refresh fetch page 1, and refreshData
                // then leaves pagenum at 2.
                pagenum = 1;
                getData(1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are ListBean items placed by setNewData or addData. The plate goes out
                // under MakeInvoiceActivity.LICENSE, which that screen reads in initView.
                ETCLicenseBean.ListBean listBean = (ETCLicenseBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(ETCActivity.this, MakeInvoiceActivity.class);
                intent.putExtra(MakeInvoiceActivity.LICENSE, listBean.getLicenseplate());
                startActivity(intent);
            }
        });
    }

    // type: 0 = first load, 1 = pull to refresh, 2 = load more
    private void getData(int type) {
        if (type == 0) {
            // Only the first load uses the modal dialog. Refresh and load more use the swipe
            // spinner and the list footer instead.
            dialog.show();
        }
        // Reads the id saved under "TjId", with an empty string as the default.
        String tjId = SPUtils.get("TjId", "");
        NyManage.getInstance(this).selectappbyexample(tjId, pagesize, pagenum, new JsonCallback<ETCLicenseBean>() {
            // A null-data reply ends the indicator for its mode. In load-more mode, loadMoreEnd
            // also marks the list as having no further pages.
            @Override
            public void OnNullData(int code, String msg) {
                if (type == 0) {
                    dialog.dismiss();
                } else if (type == 1) {
                    swipeEtc.setRefreshing(false);
                } else if (type == 2) {
                    adapter.loadMoreEnd();
                }
                ToastUtils.showLongToastCenter(ETCActivity.this, msg);
            }

            @Override
            public void onSuccess(ETCLicenseBean o) {
                if (o != null) {
                    etcBean = o;
                    if (type == 0) {
                        dialog.dismiss();
                        refreshData(o);
                    } else if (type == 1) {
                        swipeEtc.setRefreshing(false);
                        refreshData(o);
                    } else if (type == 2) {
                        // loadMoreComplete resets the footer so the next scroll to the end can
                        // request again.
                        loadmoreData(o);
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (type == 0) {
                    dialog.dismiss();
                } else if (type == 1) {
                    swipeEtc.setRefreshing(false);
                } else if (type == 2) {
                    // loadMoreFail leaves pagenum unchanged, so a later attempt asks for the same
                    // page.
                    adapter.loadMoreFail();
                }
                ToastUtils.showLongToastCenter(ETCActivity.this, msg);
            }
        });
    }

    /**
     * Builds the adapter's empty-state view from view_empty. It hides the image and the second
     * line and shows only the given text, filling the list area.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Used for the first load and for refresh. A non-empty list replaces the rows, shows the first
     * row's getZongjine value as the total and advances pagenum. An empty or missing list clears
     * the rows, shows the empty view and sets the total to 0.00.
     */
    private void refreshData(ETCLicenseBean etcBean) {
        if (etcBean.getList() != null && etcBean.getList().size() != 0) {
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
     * Used for load more. A non-empty page is appended and advances pagenum. An empty or null list
     * changes nothing, so the next attempt asks for the same page.
     */
    private void loadmoreData(ETCLicenseBean etcBean) {
        if (etcBean.getList() != null && etcBean.getList().size() != 0) {
            adapter.addData(etcBean.getList());
            pagenum++;
        }
    }
}
