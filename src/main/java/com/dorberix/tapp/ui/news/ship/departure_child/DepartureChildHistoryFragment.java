/*
 * Shows a pull-to-refresh, paged list of records where the user can tick rows, resend the ticked
 * ones in one request, and run allocate, delete or image-share actions on a single row.
 * loadBaseData builds the request observable, and initView hands it to ListViewImp together with
 * the RecyclerView, adapter and SwipeRefreshLayout. The selection state is shared by the
 * select-all checkbox, the adapter's row-toggle callback, the refresh hook and the resend
 * callback: the count in index, the isCheckAll flag and each item's check flag. setBtnBackground
 * turns the count into the counter text and the enabled state of the resend button.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.core.widget.ShareDialogBottom;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.WeixinShareManager;
import com.dorberix.tapp.ui.news.activity.ShipRecordDetailActivityTwo;
import com.dorberix.tapp.ui.news.ship.departure_child.adapter.DepartureChildHistoryFragmentAdapter;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;
import com.dorberix.tapp.ui.news.utils.list_view.IListView;
import com.dorberix.tapp.ui.news.utils.list_view.ListViewImp;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;
import com.dorberix.tapp.ui.news.utils.list_view.RecordQueryObservable;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class DepartureChildHistoryFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_departure_choose_number)
    TextView numTv;
    @BindView(R.id.tv_departure_record_resend)
    TextView resendTv;
    @BindView(R.id.cb_departure_record_all)
    CheckBox checkBox;
    private IListView listView;
    private RecordQueryObservable observable;
    private DepartureChildHistoryFragmentAdapter departureChildHistoryFragmentAdapter;
    private Map<Integer, Boolean> map = new ArrayMap<>();
    /**
     * True while the select-all state is in effect. The checkbox click and row toggles flip it,
     * and it is cleared on every list refresh and after a successful resend.
     */
    private boolean isCheckAll = false;
    /**
     * Number of rows this fragment counts as ticked. It decides whether resend is enabled and is
     * shown in the counter text.
     */
    private int index = 0;
    /**
     * The arguments bundle is empty, so nothing is passed to the fragment.
     */
    public static DepartureChildHistoryFragment newInstance() {
        Bundle args = new Bundle();
        DepartureChildHistoryFragment fragment = new DepartureChildHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_departure_child_history_fragment;
    }

    @Override
    protected void loadBaseData() {
        // listView stays null until initView has built it, so only a later call refreshes an
        // existing list before the observable is replaced.
        if (listView != null) {
            listView.onRefresh();
        }
        observable = new RecordQueryObservable();
        observable.setBuildRequest(new ObservableControl.BuildRequest() {
            @Override
            public Observable buildRequest(int pageSize, int currIndex) {
                // Sends an empty first argument, the page index as a string and a page size of
                // "10". The callback bodies do nothing here; the list uses the returned
                // Observable.
                return NyManage.getInstance(_mActivity).recordquery("", currIndex + "", "10", new JsonCallback<RecordQuery>() {
                    @Override
                    public void onSuccess(RecordQuery object) {

                    }

                    @Override
                    public void OnNullData(int Reson, String NoDataText) {

                    }

                    @Override
                    public void onFailure(String Msg) {

                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // ListViewImp reads the observable field, so loadBaseData must have set it before this
        // runs.
        rv.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        departureChildHistoryFragmentAdapter = new DepartureChildHistoryFragmentAdapter(R.layout.fragment_departure_child_history_item);
        listView = new ListViewImp(observable, rv, departureChildHistoryFragmentAdapter, swipe).enableSwipe(true);
        // Starts the first load. The hook registered next runs on every refresh and clears the
        // selection, because reloaded rows make the old count meaningless.
        listView.onRefresh();
        ((ListViewImp) listView).setRefreshInterface(new ListViewImp.refreshInterface() {
            @Override
            public void refreshData() {
                checkBox.setChecked(false);
                isCheckAll = false;
                index = 0;
                // With index 0 this disables resend and shows a count of 0.
                setBtnBackground(index);
            }
        });
        departureChildHistoryFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(_mActivity, ShipRecordDetailActivityTwo.class);
                // The detail screen receives the row's hyid as a string under this exact extra
                // key.
                intent.putExtra("ShipRecordDetailActivityTwoId", "" + ((RecordQuery.ListBean) adapter.getData().get(position)).getHyid());
                startActivity(intent);
            }
        });
        // 全选
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (departureChildHistoryFragmentAdapter == null) {
                    return;
                }
                // The count is rebuilt from zero on every click. Selecting all counts and ticks
                // only rows with status 1. For example, statuses 1, 2, 1, 1, 3 give index 3.
                // Clearing unticks those rows and leaves index at 0, and rows with other statuses
                // keep their flags either way.
                index = 0;
                if (!isCheckAll) {
                    List<RecordQuery.ListBean> allData = departureChildHistoryFragmentAdapter.getData();
                    for (int i = 0; i < allData.size(); i++) {
                        if (allData.get(i).getStatus() == 1) {
                            index++;
                            allData.get(i).setCheck(true);
                        }
                    }

                    checkBox.setText("取消全选");
                    isCheckAll = true;
                } else {
                    List<RecordQuery.ListBean> allData = departureChildHistoryFragmentAdapter.getData();
                    for (int i = 0; i < allData.size(); i++) {
                        if (allData.get(i).getStatus() == 1) {
                            allData.get(i).setCheck(false);
                        }
                    }
                    checkBox.setText("全选");
                    isCheckAll = false;
                }
                // Item check flags were changed in place, so the whole list is redrawn to show the
                // new tick state.
                departureChildHistoryFragmentAdapter.notifyDataSetChanged();
                setBtnBackground(index);
            }
        });
        departureChildHistoryFragmentAdapter.setInter(new DepartureChildHistoryFragmentAdapter.SetDataInter() {
            @Override
            public void refresh(int pos) {
                // allCount is the adapter's total, and it is the target the running count must
                // reach to switch on select-all. Example: with allCount 3 and two rows ticked,
                // ticking a third makes index 3, so the checkbox becomes checked and its label
                // changes to the cancel text.
                int allCount = departureChildHistoryFragmentAdapter.getTotalCount();
                departureChildHistoryFragmentAdapter.getChooseCount();
                RecordQuery.ListBean item = (RecordQuery.ListBean) departureChildHistoryFragmentAdapter.getData().get(pos);
                // Unticked rows become ticked and raise the count. Unticking always leaves the
                // select-all state, whatever the count.
                if (!item.isCheck()) {
                    index++;
                    item.setCheck(true);
                    if (index == allCount) {
                        isCheckAll = true;
                        checkBox.setText("取消全选");
                        checkBox.setChecked(true);
                    }
                } else {
                    item.setCheck(false);
                    index--;
                    isCheckAll = false;
                    checkBox.setText("全选");
                    checkBox.setChecked(false);
                }
                setBtnBackground(index);
                departureChildHistoryFragmentAdapter.notifyDataSetChanged();
            }
        });
        // 设置子控件点击事件
        departureChildHistoryFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action depends on which child view was tapped. btn_ok allocates the row,
                // tv_delete asks for confirmation before deleting, and tv_share opens the share
                // sheet.
                switch (view.getId()) {
                    case R.id.btn_ok:
                        allocate(((RecordQuery.ListBean) adapter.getItem(position)));
                        break;
                    case R.id.tv_delete:
                        confiemaction(((RecordQuery.ListBean) adapter.getItem(position)));
                        break;
                    case R.id.tv_share:
                        // Captured as final so the share dialog's listener can use the row's URL
                        // after this method returns.
                        final String shareUrl = ((RecordQuery.ListBean) adapter.getItem(position)).getShareurl();
                        final ShareDialogBottom dialogBottom = new ShareDialogBottom(getActivity());
                        dialogBottom.setOnShareClickListener(new ShareDialogBottom.OnShareClickListener() {
                            @Override
                            public void shareHy() {
                                dialogBottom.dismiss();
                                // Share type 0 is the first target and type 1 is the second;
                                // shareWeixin passes the number on unchanged.
                                shareWeixinPic(0, shareUrl);
                            }

                            @Override
                            public void sharePyq() {
                                shareWeixinPic(1, shareUrl);
                                dialogBottom.dismiss();
                            }
                        });
                        dialogBottom.show();
                        break;
                }

            }
        });
        // One builder is reused across clicks and emptied at the start of each, so ids from an
        // earlier click never carry over.
        final StringBuilder ids = new StringBuilder();
        resendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.setLength(0);
                List<RecordQuery.ListBean> allData = departureChildHistoryFragmentAdapter.getData();
                for (int i = 0; i < allData.size(); i++) {
                    // Only rows that are both ticked and have status 1 are sent, which matches the
                    // rows select-all can tick.
                    if (allData.get(i).getStatus() == 1 && allData.get(i).isCheck()) {
                        ids.append(allData.get(i).getHyid() + ",");
                    }
                }
                // Removes the trailing comma: hyids 12 and 15 build "12,15," and become "12,15".
                String substring = ids.toString().substring(0, ids.toString().length() - 1);
                NyManage.getInstance(_mActivity).goodsresend(substring, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String object) {
                        // After a resend succeeds the list reloads, so the selection, checkbox
                        // label and counter are reset to match the fresh rows. The server's text
                        // is then shown as a toast.
                        listView.onRefresh();
                        checkBox.setChecked(false);
                        isCheckAll = false;
                        checkBox.setText("全选");
                        index = 0;
                        setBtnBackground(index);
                        ToastUtils.showLongToastCenter(_mActivity, object);
                    }

                    @Override
                    public void OnNullData(int Reson, String NoDataText) {

                    }

                    @Override
                    public void onFailure(String Msg) {
                        // On failure only the message is shown, and the current selection stays in
                        // place for another try.
                        ToastUtils.showLongToastCenter(_mActivity, Msg);
                    }
                });
            }
        });
    }

    /**
     * Deletes one row by its hyid. On success it shows the server's message and reloads the list.
     * On failure it calls Compeleted on the list and shows no message.
     */
    private void goodsDelete(RecordQuery.ListBean item) {
        NyManage.getInstance(_mActivity).deliverGoodsDelete(item.getHyid() + "", new JsonCallback<String>() {
            @Override
            public void onSuccess(String object) {
                ToastUtils.showLongToastCenter(_mActivity, object);
                listView.onRefresh();
            }

            @Override
            public void OnNullData(int Reson, String NoDataText) {

            }

            @Override
            public void onFailure(String Msg) {
                listView.Compeleted();
            }
        });
    }

    private void allocate(RecordQuery.ListBean item) {
        // 配载
        NyManage.getInstance(_mActivity).goodsfinish("", item.getHyid() + "", new JsonCallback<String>() {
            @Override
            public void onSuccess(String object) {
                ToastUtils.showLongToastCenter(_mActivity, "配载成功");
                listView.onRefresh();
            }

            @Override
            public void OnNullData(int Reson, String NoDataText) {

            }

            @Override
            public void onFailure(String Msg) {
                listView.onError();
                ToastUtils.showLongToastCenter(_mActivity, Msg);
            }
        });

    }

    /**
     * A nonzero count enables resend with the first color; zero disables it with the second color.
     * The counter is built as HTML so only the number part takes the font color: for index 3 the
     * text ends in "<font color=#FFA801>3条</font>".
     */
    private void setBtnBackground(int index) {
        if (index != 0) {
            resendTv.setBackgroundColor(Color.parseColor("#FFA801"));
            resendTv.setEnabled(true);
        } else {
            resendTv.setBackgroundColor(Color.parseColor("#D9D9D9"));
            resendTv.setEnabled(false);
        }
        numTv.setText(Html.fromHtml("共计：<font color=#FFA801>" + index + "条</font>"));
    }

    /**
     * Loads the image at urlPath as a Bitmap with Glide and passes it on only once it is ready, so
     * nothing is shared if the load never finishes.
     */
    public void shareWeixinPic(final int type, String urlPath) {
        GlideApp.with(this)
                .asBitmap()
                .load(urlPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareWeixin(type, resource, getActivity());
                    }
                });
    }

    /**
     * Wraps the bitmap as picture content and forwards type 0 or 1 as the share target; any other
     * type does nothing.
     */
    protected void shareWeixin(int shareType, Bitmap bitmap, Activity mActivity) {
        WeixinShareManager shareManager = WeixinShareManager.getInstance(mActivity);
        switch (shareType) {
            case 0:
                shareManager.shareByWeixin(shareManager.new ShareContentPic(bitmap), 0);
                break;
            case 1:
                shareManager.shareByWeixin(shareManager.new ShareContentPic(bitmap), 1);
                break;
        }
    }

    /**
     * Builds a confirm dialog. The positive listener deletes the row and then dismisses the
     * dialog; the negative one only dismisses. The confirm flag passed to both listeners is not
     * read.
     */
    private void confiemaction(final RecordQuery.ListBean item) {
        new CommomDialog(getActivity(), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // 开始执行删除
                goodsDelete(item);
                dialog.dismiss();
            }
        }, new CommomDialog.OnCloseListeners() {
            @Override
            public void onClicks(Dialog dialog, boolean confirm) {
                // 取消的逻辑
                dialog.dismiss();
            }

        }).setTitle("").setContent("确认删除?").setPositiveButton("确认").setNegativeButton("取消").show();
    }
}
