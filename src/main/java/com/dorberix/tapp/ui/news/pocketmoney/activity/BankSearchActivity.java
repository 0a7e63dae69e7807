/*
 * Lets the user search banks by keyword and pick one from a paged list. Typing schedules a search
 * one second after the last change through a Handler message, and the keyboard's search action
 * runs it at once. In both cases the search reads the current trimmed text when the message is
 * handled. Results come in pages of 20 tracked by start, and later pages load on scroll after a
 * short delay. Tapping a row posts a type 1 MsgEvent carrying the chosen bank on RxBus and closes
 * the screen.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgEvent;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.pocketmoney.bean.BankInfo;
import com.dorberix.tapp.ui.news.utils.RxBus;

public class BankSearchActivity extends BaseActivity {
    /**
     * The only message code the handler uses; its presence in the queue means a search is pending.
     */
    private static final int MSG_SEARCH = 1;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_bank_outlets)
    RecyclerView rvBankOutlets;
    /**
     * Created in initRecycle, which runs before the text listeners are added, so those listeners
     * can use it.
     */
    MyAdapter adapter;
    /**
     * Offset of the next page to request. It is reset to 0 for each new search and advanced by
     * limit after each non-empty page, giving 0, then 20, then 40.
     */
    private int start = 0;
    private int limit = 20;
    /**
     * Built on the thread that creates the activity, so searches start there. The message carries
     * no data and the query is read when it runs, so a pending search uses the latest text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initData(edSearch.getText().toString().trim());
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("选择开户行");
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回图标事件
                finish();
            }
        });
        initRecycle();
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon becomes INVISIBLE rather than GONE when the text is empty, so it
                // keeps its space in the layout.
                if (s.length() != 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending search first means quick typing makes one request: typing
                // "ab" and then "abc" within a second leaves only the search for "abc".
                if (handler.hasMessages(MSG_SEARCH)) {
                    handler.removeMessages(MSG_SEARCH);
                }
                if (s.length() > 0) {
                    handler.sendEmptyMessageDelayed(MSG_SEARCH, 1000);
                } else {
                    // Empty text clears the list at once with no request; the pending search was
                    // already removed above, so nothing fires later.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }

        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the search action, the keyboard is hidden and any delayed search is replaced
                // by an immediate one; returning false leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMgr = (InputMethodManager) edSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (handler.hasMessages(MSG_SEARCH)) {
                        handler.removeMessages(MSG_SEARCH);
                    }
                    handler.sendEmptyMessage(MSG_SEARCH);
                }
                return false;
            }
        });
    }

    private void initRecycle() {
        rvBankOutlets.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new MyAdapter();
        //设置请求加载更多
        rvBankOutlets.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested 1.5 seconds after the adapter asks for more, using
                // the text in the box at that moment.
                rvBankOutlets.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData(edSearch.getText().toString().trim());
                    }
                }, 1500);
            }
        }, rvBankOutlets);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen bank is handed back through RxBus as a type 1 event, and the screen
                // closes right after posting it.
                BankInfo.BanklistBean banklistBean = (BankInfo.BanklistBean) adapter.getData().get(position);
                MsgEvent msg = new MsgEvent();
                msg.setType(1);
                msg.setObject(banklistBean);
                RxBus.getDefault().post(msg);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //统一使用butterknife进行初始化。
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_search;
    }

    @OnClick(R.id.iv_clear)
    public void onClick() {
        // Clearing the text triggers the watcher, which hides this icon, cancels any pending
        // search and empties the list.
        if (edSearch != null) {
            edSearch.getText().clear();
        }
    }

    /**
     * Starts a new search from offset 0; start advances only if rows come back, so the next
     * load-more then asks for offset 20.
     */
    private void initData(String keyWord) {
        start = 0;
        NyManage.getInstance(this).selectBank(keyWord, "" + start, "" + limit, new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // Old rows are dropped before the response is parsed, so even a result with no
                // rows replaces the previous list.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // The page is parsed from the response's data member into BankInfo; if that yields
                // null, the list stays empty and no empty view is set.
                BankInfo bankInfo = new Gson().fromJson(jsonObject.get("data"), BankInfo.class);
                if (bankInfo != null) {
                    if (bankInfo.getBanklist().size() > 0) {
                        adapter.setNewData(bankInfo.getBanklist());
                        start = start + limit;
                    } else {
                        setEmptyView();
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + errorMsg);
            }

            @Override
            public void OnNullData(int nullPointerType, String msg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
            }
        });
    }

    /**
     * Fetches the page at the current start. Rows are appended and the offset advanced; an empty
     * page tells the adapter there is no more; a failure marks the load as failed; null data
     * leaves the loading state as it is.
     */
    private void loadMoreData(String search) {
        NyManage.getInstance(this).selectBank(search, "" + start, "" + limit, new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                BankInfo bankInfo = new Gson().fromJson(jsonObject.get("data"), BankInfo.class);
                if (bankInfo != null) {
                    if (bankInfo.getBanklist().size() > 0) {
                        adapter.addData(bankInfo.getBanklist());
                        adapter.loadMoreComplete();
                        start = start + limit;
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                adapter.loadMoreFail();
            }

            @Override
            public void OnNullData(int nullPointerType, String msg) {

            }
        });
    }

    /**
     * Builds the no-result view from view_empty, hiding the image and the second line and showing
     * only the first text, then hands it to the adapter, which shows it while the list has no
     * rows.
     */
    private void setEmptyView() {
        View noView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        noView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        noView.setBackgroundColor(getResources().getColor(R.color.white));
        ImageView iv_empty = noView.findViewById(R.id.iv_empty);
        TextView tv_empty_one = noView.findViewById(R.id.tv_empty_one);
        TextView tv_empty_two = noView.findViewById(R.id.tv_empty_two);
        iv_empty.setVisibility(View.GONE);
        tv_empty_two.setVisibility(View.GONE);
        tv_empty_one.setText("没有找到相关开户行");
        adapter.setEmptyView(noView);
    }

    /**
     * Row adapter for item_bank_name; each row shows only the bank's BANK_NAME value.
     */
    class MyAdapter extends BaseQuickAdapter<BankInfo.BanklistBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_bank_name);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankInfo.BanklistBean item) {
            helper.setText(R.id.tv_bank_name, item.getBANK_NAME());
        }
    }

}
