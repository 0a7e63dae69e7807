/*
 * Lists binding invitations the user has received in a paged list and lets the user accept or
 * refuse them. The inherited mList, mAdapter and mLayout hold the rows, adapter and page state;
 * initData builds the adapter, loadData fetches one page with NyManage and merges it into mList,
 * and convert renders each row's action label from the item's status. Tapping an agree label opens
 * an AgreeDialog whose callbacks call agreedbinding or refusedbinding; accepting closes the
 * screen, refusing reloads the list.
 */
package com.dorberix.tapp.ui.news.money;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvevo.refreshlayout.DefaultRefreshLayout;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.BindingsReceivedBean;
import com.dorberix.tapp.core.widget.AgreeDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.DateUtil;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.base.BaseListActivity;
import com.dorberix.tapp.ui.news.utils.ResouceUtil;
import com.dorberix.tapp.core.widget.CustomDividerItemDecoration;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;
import com.cyvevo.refreshlayout.base.ViewHolder;

import java.util.List;

import util.xgway.utillibrary.ListUtil;

public class BindingsReceivedActivity1 extends BaseListActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        //去掉默认的title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("收到的绑定");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        super.initView(savedInstanceState);
        TextView mTvEmpty = mLayout.getEmptyView().findViewById(R.id.tv_empty);
        mTvEmpty.setText("暂无绑定信息");
    }

    @Override
    protected void initData() {
        // The adapter is built before super.initData because loadData's onSuccess calls
        // notifyDataSetChanged and stopLoadingRefreshing on mAdapter, which must already exist.
        initAdapter();
        super.initData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mContext, 1));
        mAdapter = new CommonRecyclerAdapter<BindingsReceivedBean.ListBean>(mContext, mList, R.layout.item_bindingsreceived) {
            @Override
            public void convert(ViewHolder holder, BindingsReceivedBean.ListBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getRequestName() + "(" + bean.getRequestMobile() + ")");
                holder.setText(R.id.tv_time, DateUtil.getTime(bean.getCreatetime(), "MM-dd") + "邀请您一起发财！");
                TextView tvAgree = holder.getView(R.id.tv_cancle);
                // Row views are recycled and the gray statuses overwrite the text color, so the
                // label's original ColorStateList is saved in a tag the first time this view is
                // bound and restored for status 10 and for unknown statuses.
                if (tvAgree.getTag(R.id.tv_cancle) == null) {
                    tvAgree.setTag(R.id.tv_cancle, tvAgree.getTextColors());
                }
                // Status 10 gives a clickable green agree label; 40 and 30 give gray,
                // non-clickable labels with their own text; any other value clears the text and
                // background.
                if (bean.getStatus() == 10) {
                    tvAgree.setText("同意");
                    tvAgree.setTextColor((ColorStateList) tvAgree.getTag(R.id.tv_cancle));
                    tvAgree.setClickable(true);
                    tvAgree.setBackground(ResouceUtil.getDrawable(mContext, R.drawable.shape_rb_bg_green));
                } else if (bean.getStatus() == 40) {
                    tvAgree.setText("已拒绝");
                    tvAgree.setTextColor(ResouceUtil.getColor(mContext, R.color.colorTextGray));
                    tvAgree.setBackground(ResouceUtil.getDrawable(mContext, R.drawable.bg_round_select1));
                    tvAgree.setClickable(false);
                } else if (bean.getStatus() == 30) {
                    tvAgree.setText("已失效");
                    tvAgree.setTextColor(ResouceUtil.getColor(mContext, R.color.colorTextGray));
                    tvAgree.setBackground(ResouceUtil.getDrawable(mContext, R.drawable.bg_round_select1));
                    tvAgree.setClickable(false);
                } else {
                    tvAgree.setText("");
                    tvAgree.setTextColor((ColorStateList) tvAgree.getTag(R.id.tv_cancle));
                    tvAgree.setBackground(null);
                    tvAgree.setClickable(false);
                }

                // The listener is attached for every status, but only a label whose trimmed text
                // equals the agree text opens the dialog, so gray or empty labels do nothing on
                // tap. The item's memo becomes the dialog text.
                tvAgree.setOnClickListener(view -> {
                    final String receivedbindingid = bean.getReceivedbindingid() + "";
                    final String requester = bean.getId() + "";
                    String notifycontent = bean.getMemo();
                    //点击的tv_cancle的内容，是否是同意
                    if (tvAgree.getText().toString().trim().equals("同意")) {
                        // The three callbacks run agreedbinding, refusedbinding, or only a
                        // dismiss; the first two dismiss the dialog after starting their request.
                        new AgreeDialog(mContext, (dialog, confirm) -> {
                            agreedbinding(mContext, receivedbindingid, requester);
                            dialog.dismiss();
                        }, (dialog, confirm) -> {
                            refusedbinding(mContext, receivedbindingid, requester);
                            dialog.dismiss();
                        }, (dialog, confirm) -> dialog.dismiss()).setContent(notifycontent)
                                .setNegativeButton("拒绝")
                                .setPositiveButton("同意")
                                .setTitle("邀请")
                                .show();

                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(int currentPage) {
        // SUCCESS is set first and may be overridden. Worked cases: page 1 with an empty list
        // clears mList and shows the empty state; a later page with a null list reports 0 new
        // items; a page with 10 items appends them, refreshes the adapter and reports 10 to
        // stopLoadingRefreshing.
        NyManage.getInstance(mContext).receivedrequest("10", "" + currentPage, new JsonCallback<BindingsReceivedBean>() {
            @Override
            public void onSuccess(BindingsReceivedBean response) {
                mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                List<BindingsReceivedBean.ListBean> listbeans = response.getList();
                // Page 1 replaces the list rather than appending, so a refresh drops earlier
                // pages.
                if (currentPage == 1) {
                    mList.clear();
                    if (ListUtil.isEmpty(listbeans)) {
                        mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        return;
                    }
                }
                if (listbeans == null) {
                    mAdapter.stopLoadingRefreshing(0);
                    return;
                }
                mList.addAll(listbeans);
                mAdapter.notifyDataSetChanged();
                mAdapter.stopLoadingRefreshing(listbeans.size());
            }

            @Override
            public void onFailure(String msg) {
                dataErrorTip();
            }

            @Override
            public void OnNullData(int code, String msg) {
                // Shows the empty state whatever page was requested.
                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
            }
        });
    }

    //同意
    private void agreedbinding(final Context context, String receivedbindingid, String requester) {
        // On success the whole screen closes rather than refreshing; on failure or null data the
        // server message appears in a centered long toast.
        NyManage.getInstance(context).agreedbinding(receivedbindingid, requester, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                finish();
            }

            @Override
            public void onFailure(String msg) {

                ToastUtils.showLongToastCenter(context, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {

                ToastUtils.showLongToastCenter(context, msg);
            }
        });
    }

    //拒绝
    private void refusedbinding(Context context, String receivedbindingid, String requester) {
        // On success the list reloads through the inherited onRefresh; failure and null data show
        // no message.
        NyManage.getInstance(context).refusedbinding(receivedbindingid, requester, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                onRefresh();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void OnNullData(int code, String msg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindingsreceived1;
    }
}
