/*
 * Shows a paged list of trade records in a RecyclerView, requesting each page from
 * NyManage.tradelistquery with 10 as the first argument. initData builds the adapter over the base
 * class's mList before the base setup runs. loadData's callback then clears mList for page 1 or
 * appends for later pages, notifies the adapter and updates the layout status. Each row shows
 * type, signed amount, balance and time, and tapping it opens TransactionDetails with the record's
 * fields as extras.
 */
package com.dorberix.tapp.ui.news.pocketmoney.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyvevo.refreshlayout.DefaultRefreshLayout;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.utils.DateUtils;
import com.dorberix.tapp.core.widget.CustomDividerItemDecoration;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.base.BaseListFragment;
import com.dorberix.tapp.ui.news.pocketmoney.activity.TransactionDetails;
import com.dorberix.tapp.ui.news.pocketmoney.bean.TradeListBean;
import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;
import com.cyvevo.refreshlayout.base.ViewHolder;

import java.util.List;

import util.xgway.utillibrary.ListUtil;

public class WholeFragment extends BaseListFragment {

    @Override
    protected void initData() {
        // Comes first so that mAdapter is set before super.initData, because the loadData callback
        // calls methods on mAdapter.
        initAdapter();
        super.initData();
    }

    @Override
    protected void loadData(final int currentPage) {
        // The anonymous callback reads currentPage, hence final, to choose between replacing and
        // extending the list.
        NyManage.getInstance(mContext).
                tradelistquery(10, currentPage, 10, new JsonCallback<TradeListBean>() {
                    @Override
                    public void onSuccess(TradeListBean bean) {
                        // A null response shows EMPTY whatever page was requested.
                        if (bean == null) {
                            mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                            return;
                        } else {
                            mLayout.setStatus(DefaultRefreshLayout.SUCCESS);
                        }
                        List<TradeListBean.ListBean> list = bean.getList();
                        // Page 1 is a refresh: the old rows are removed, and an empty or null
                        // first page shows EMPTY instead of rows.
                        if (currentPage == 1) {
                            mList.clear();
                            if (ListUtil.isEmpty(list)) {
                                mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                                return;
                            }
                        }
                        // On later pages an empty or null list adds nothing but still ends loading.
                        if (list == null) {
                            mAdapter.stopLoadingRefreshing(0);
                            return;
                        }
                        // Example: page 2 with 7 records after a 10-record first page leaves 17
                        // rows, and stopLoadingRefreshing receives 7.
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.stopLoadingRefreshing(list.size());
                    }

                    @Override
                    public void onFailure(String info) {
                        // Any failed request, on any page, goes to the base class's dataErrorTip.
                        dataErrorTip();
                    }

                    @Override
                    public void OnNullData(int code, String desc) {
                        // Code 1 is ignored. Other codes show desc as a toast and set the EMPTY
                        // status.
                        if (1 != code) {
                            showToast(desc);
                            mLayout.setStatus(DefaultRefreshLayout.EMPTY);
                        }
                    }
                });
    }

    //=============================内部实现===============================
    private void initAdapter() {
        // Vertical list with a divider between rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(mContext, 1));
        // The adapter receives mList, the list that loadData clears and fills before calling
        // notifyDataSetChanged.
        mAdapter = new CommonRecyclerAdapter<TradeListBean.ListBean>(mContext, mList, R.layout.item_record) {
            @Override
            public void convert(ViewHolder holder, final TradeListBean.ListBean item, int position) {
                holder.setText(R.id.tv_record_type, item.getType());
                //交易方向，0-支出，1-收入
                if (item.getSymbol() == 0) {
                    holder.setText(R.id.tv_record_money, "-" + item.getAmountS());
                } else {
                    holder.setText(R.id.tv_record_money, "+" + item.getAmountS());
                }
                holder.setText(R.id.tv_balance, "余额：" + item.getBalanceS());
                holder.setText(R.id.tv_record_time, DateUtils.longToDate2(item.getTradetime()));
                // item is final so the listener carries this row's record, and rebinding the
                // holder replaces the listener.
                holder.setOnClickListener(R.id.lin_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), TransactionDetails.class);
                        // symbol, the amount and the balance become strings by concatenation, so
                        // symbol 0 becomes "0". The remaining extras keep their getters' types.
                        // TransactionDetails receives each value under the key given here.
                        intent.putExtra("symbol", item.getSymbol() + "");
                        intent.putExtra("recordtype", item.getType());
                        intent.putExtra("recordmoney", item.getAmountS() + "");
                        intent.putExtra("tradeobject", item.getTradeobject());
                        intent.putExtra("transid", item.getTransid());
                        intent.putExtra("balance", item.getBalanceS() + "");
                        intent.putExtra("memo", item.getMemo());
                        intent.putExtra("tradetime", item.getTradetime());
                        startActivity(intent);
                    }
                });
            }
        };
        // The fragment is the load-more listener, and the base class's footer is added before the
        // adapter is set on the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource this fragment supplies to BaseListFragment.
        return R.layout.fragment_record;
    }
}
