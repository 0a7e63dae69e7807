/*
 * Shows a paged list of oil trade records for the current user, requesting twenty records at a
 * time through NyManage. The first load and pull-to-refresh reset the offset and replace the list.
 * Scrolling to the end advances the offset and appends the next page until the adapter holds the
 * server's total count. The request and its callbacks share the isRefresh flag and the start
 * offset: they use them to choose between replace and append, and to undo the offset after a
 * failed page. Tapping a row opens OilTradeRecordDetailActivity with that record.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.OilTradeRecord;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.FinalRecyclerView;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.io.Serializable;

public class OilTradeRecordActivity extends AppToolbarActivity
    implements SwipeRefreshLayout.OnRefreshListener, FinalRecyclerView.OnLoadingListener {

  @BindView(R.id.iv_back) ImageView iv_back;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
  @BindView(R.id.recycler_view) FinalRecyclerView recycler_view;
  @BindView(R.id.iv_empty) TextView iv_empty;
  private ArrayRecyclerAdapter<OilTradeRecord.Item> mAdapter;
  /**
   * Offset of the page being requested. It moves in steps of limit, for example 0, 20, 40.
   */
  private int start = 0;
  private int limit = 20;
  /**
   * Total record count reported by the server, updated on each successful page. onLoading uses it
   * to stop paging.
   */
  private int mTotalCount = 0;
  /**
   * True while the pending request is a refresh, so its result replaces the list instead of being
   * appended.
   */
  private boolean isRefresh = false;

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  private SharedPreferences sharedPreferences;
  private String currentUserId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_oil_trade_record);
    ButterKnife.bind(this);
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // Whichever callback the first request ends in hides the progress bar shown here.
    showContentLoadingProgressBar();

    // Context.getColor exists only from API 23, so older devices read the color through Resources
    // instead.
    if (Build.VERSION.SDK_INT >= 23) {
      swipe_refresh_layout.setColorSchemeColors(getColor(R.color.colorPrimary));
    } else {
      swipe_refresh_layout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    }
    swipe_refresh_layout.setOnRefreshListener(this);

    recycler_view.setHasFixedSize(true);
    recycler_view.setLayoutManager(new LinearLayoutManager(this));
    recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    recycler_view.setEmptyView(iv_empty);

    iniAdapter();

    recycler_view.setLoadingView(R.layout.app_loading_view);
    recycler_view.setOnLoadingListener(this);

    recycler_view.setOnItemClickListener(new FinalRecyclerView.OnItemClickListener() {

      @Override public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {

        Intent intent = new Intent(OilTradeRecordActivity.this, OilTradeRecordDetailActivity.class);
        // The detail screen reads the record back from the "obj" extra, so the key must match
        // there.
        intent.putExtra("obj", (Serializable) mAdapter.getItem(position));
        startActivity(intent);
      }
    });

    // Loads the first page by the same path as pull-to-refresh.
    onRefresh();
  }

  private void iniAdapter() {

    mAdapter = new ArrayRecyclerAdapter<OilTradeRecord.Item>(this,
        R.layout.activity_oil_trade_record_list_item) {
      @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // The current user's id is read again for every bound row and compared as text with the
        // record's receiver id.
        currentUserId = SPUtils.get("TjId", "");
        OilTradeRecord.Item item = getItem(position);
        // Incoming transfers (to the current user) are shown as positive
        if (TextUtils.equals(currentUserId , item.getTotjid()+"")){
          holder.setText(R.id.text_trade_name, item.getTradeName())
              .setText(R.id.text_litre_num, "+" + item.getLitreNum() + "升")
              .setText(R.id.text_time, item.getTradetime());
        }else {
          holder.setText(R.id.text_trade_name, item.getTradeName())
              .setText(R.id.text_litre_num, "-" + item.getLitreNum() + "升")
              .setText(R.id.text_time, item.getTradetime());
        }
      }
    };
    recycler_view.setAdapter(mAdapter);
  }

  @Override public void onRefresh() {
    isRefresh = true;
    start = 0;
    queryOilTradeList();
  }

  private void queryOilTradeList() {

    NyManage.getInstance(this).queryOilTradeList(2, start, limit, new JsonCallback<OilTradeRecord>() {
      @Override public void onSuccess(OilTradeRecord oilTradeRecord) {
        hideContentLoadingProgressBar();
        mTotalCount = oilTradeRecord.getTotalcount();
        // Both refresh and load-more spinners are stopped on success; onFailure and OnNullData
        // also stop them and step start back after a failed next page.
        swipe_refresh_layout.setRefreshing(false);
        recycler_view.setLoading(false);

        if (isRefresh) {
          mAdapter.setAll(oilTradeRecord.getTradelist());
          mAdapter.notifyDataSetChanged();
        } else {
          mAdapter.addAll(oilTradeRecord.getTradelist());
        }
      }

      @Override public void onFailure(String msg) {
        hideContentLoadingProgressBar();
        swipe_refresh_layout.setRefreshing(false);
        recycler_view.setLoading(false);
        // Undoes the step taken in onLoading. A failed load at offset 40 leaves start at 20, so
        // the next scroll asks for offset 40 again.
        if (!isRefresh) start -= limit;
      }

      @Override public void OnNullData(int code, String msg) {
        hideContentLoadingProgressBar();
        swipe_refresh_layout.setRefreshing(false);
        recycler_view.setLoading(false);
        if (!isRefresh) start -= limit;
        ToastUtils.showLongToastCenter(OilTradeRecordActivity.this, msg);
      }
    });
  }

  @Override public void onLoading() {
    // With 20 items loaded and a total of 20 the list is complete. The user is told there is no
    // more data, and the footer spinner stops without a new request.
    if (mAdapter.getItemCount() >= mTotalCount) {
      ToastUtils.showLongToastCenter(OilTradeRecordActivity.this, "没有更多数据了");
      recycler_view.setLoading(false);
      return;
    }
    isRefresh = false;
    start += limit;
    queryOilTradeList();
  }
}
