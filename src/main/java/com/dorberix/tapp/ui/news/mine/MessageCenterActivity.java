/*
 * Shows the user's messages in a paged list. getData fetches one page and either replaces the
 * adapter's rows, for page 1 (the first load and pull-to-refresh), or appends them, for load-more,
 * which asks for page + 1. The page field records the last page that loaded successfully, so after
 * a failed load-more the next attempt asks for the same page again. The delete icon asks for
 * confirmation in a dialog and then calls deleteAll, which empties the list once the server
 * replies.
 */
package com.dorberix.tapp.ui.news.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.mine.Adapter.MessageAdapter;

import java.util.List;
import java.util.Objects;

/**
 * 消息中心: the user's messages page by page, newest first; a row opens MessageDetailActivity,
 * the toolbar's delete icon clears them all.
 */
public class MessageCenterActivity extends BaseActivity {

    /**
     * A reply shorter than this is treated as the last page. For example, 7 rows ends load-more,
     * while 10 rows lets it fire again.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.iv_toolbar_delete)
    ImageView delete;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    private MessageAdapter adapter;
    /** The last page loaded. */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        title.setText("消息中心");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        // Inflated with the RecyclerView as parent but not attached to it, so it gets the right
        // layout params. The adapter shows it whenever there are no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty_one)).setText("暂无消息");
        emptyView.findViewById(R.id.tv_empty_two).setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        // page is read when load-more fires, not when this listener is set, so it always asks for
        // the page after the last one that loaded.
        adapter.setOnLoadMoreListener(() -> getData(page + 1), recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, MessageDetailActivity.class);
            // The row's MsgBean item travels in the intent as an extra for MessageDetailActivity.
            intent.putExtra("msgbean", adapter.getItem(position));
            startActivity(intent);
        });
        // Pull-to-refresh reloads page 1, which replaces the rows and, on success, resets page to
        // 1.
        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));
        // The first callback dismisses the dialog and clears all messages; the second only
        // dismisses it.
        delete.setOnClickListener(v -> new CommomDialog(this, (dialog, which) -> {
            dialog.dismiss();
            deleteAll();
        }, (dialog, which) -> dialog.dismiss()).setContent("是否清空全部消息？")
                .setNegativeButton("取消")
                .setPositiveButton("确认")
                .show());
        getData(1);
    }

    /** Page 1 replaces the rows, a later page is appended; a short page is the last. */
    private void getData(int p) {
        NyManage.getInstance(this).getMsg(p, PAGE_SIZE, new JsonCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                swipeRefreshLayout.setRefreshing(false);
                // page changes only on success, so a page that failed to load is requested again
                // next time.
                page = p;
                List<MsgBean.ListBean> list = bean.getList();
                if (p == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                if (list.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                swipeRefreshLayout.setRefreshing(false);
                // A page 1 failure comes from a refresh or the first load and has no load-more
                // state to reset; for later pages the footer is marked as failed.
                if (p > 1) adapter.loadMoreFail();
                ToastUtils.showLongToastCenter(MessageCenterActivity.this, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                if (p == 1) {
                    // Null data on page 1 clears the list so the empty view shows; on a later page
                    // it only ends load-more.
                    adapter.setNewData(null);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    private void deleteAll() {
        NyManage.getInstance(this).deleteMsg(new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // page is left as it was; the next refresh starts again from page 1.
                adapter.setNewData(null);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(MessageCenterActivity.this, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // A cleared list comes back as code 1 with no data.
                if (code == 1) adapter.setNewData(null);
                ToastUtils.showLongToastCenter(MessageCenterActivity.this, msg);
            }
        });
    }
}
