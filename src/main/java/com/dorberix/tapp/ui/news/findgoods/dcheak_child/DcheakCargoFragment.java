/*
 * Shows a pull-to-refresh, paged list of cargo listings filtered by start city, destination
 * cities, vehicle length and type, cargo class and keyword. On setup the saved city is resolved to
 * an id over the network, and every outcome of that lookup calls getData2, which clears the list
 * and fetches the first page. Each filter change (the two address popups and the vehicle popup,
 * which reports back through CarClickListeners) updates the shared filter fields and calls
 * getData2 again. Pull-to-refresh puts new items on top through refreshData, and scrolling to the
 * end appends through loadMoreData; both page by the iid of the first and last items shown.
 */
package com.dorberix.tapp.ui.news.findgoods.dcheak_child;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.CityIDbean;
import com.dorberix.tapp.bean.FindSourceBean;
import com.dorberix.tapp.core.clickListener.CarClickListeners;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.widget.AddressPickerViews;
import com.dorberix.tapp.core.widget.CarPopupWindow;
import com.dorberix.tapp.core.widget.MultiAddressPickerView;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.core.widget.CallListDialog;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.utils_sp;
import com.dorberix.tapp.ui.news.activity.ResourceOriginActivity;
import com.dorberix.tapp.ui.news.adapter.FindSourceAdapter;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;
import com.dorberix.tapp.ui.news.utils.list_view.IListView;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;
import com.dorberix.tapp.ui.news.utils.list_view.TestObservable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import rx.Observable;

import util.xgway.utillibrary.StatusBarUtils;

/**
 * 找货界面
 */

public class DcheakCargoFragment extends BaseFragment implements CarClickListeners, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolTitle;
    /**
     * Anchor for all three filter popups, which drop down beneath it.
     */
    @BindView(R.id.lin_Choice)
    LinearLayout lin_Choice;
    @BindView(R.id.tv_find_starting)
    TextView startTv;
    @BindView(R.id.tv_find_ending)
    TextView endTv;
    @BindView(R.id.tv_find_size)
    TextView sizeTv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    private FindSourceAdapter adapter;
    private View mRootView;
    /**
     * Text colour given to the start and destination labels once the user has picked a value.
     */
    private final int GlobalColor = Color.parseColor("#333333");
    IListView listView;
    private ObservableControl observableControl;
    private String[] cityId = new String[2];
    /**
     * Vehicle filter state written by CarClickListeners: stcartype holds the weight text,
     * stcarlentype the length or comma-separated length range, stcartypeid the type id and carTYpe
     * the cargo class ("1" or "2").
     */
    private String stcartype = "";
    private String stcarlentype = "";
    private String stcartypeid = "";
    private String carTYpe = "";
    /**
     * Display names of the chosen start and destination. The goodsQuery2 requests filter by
     * scityId and ecityId instead, and an empty value means no filter (the 全国 choice).
     */
    private String starting = "";
    private String ending = "";
    private String keyword = "";
    private String scityId = "";
    private String ecityId = "";
    /**
     * Page size sent as limit by every goodsQuery2 request.
     */
    private int limit = 20;
    private int direct = -1;
    private static final int DEPATURE_TYPE = 0;
    private static final int DESTINATION_TYPE = 1;

    public static DcheakCargoFragment newInstance() {
        Bundle args = new Bundle();
        DcheakCargoFragment fragment = new DcheakCargoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolTitle.setText("找货");
        toolTitle.setTextColor(getResources().getColor(R.color.white));

        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //实例化适配器
        rv.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new FindSourceAdapter(R.layout.item_find_source);
        rv.setAdapter(adapter);
        // Starts the first load: the saved city is resolved to an id, and each callback of that
        // lookup calls getData2.
        getLocationId();

        //监听刷新
        swipe.setOnRefreshListener(this);

        // When the list is scrolled to its end, the next page is requested through loadMoreData
        // after a 500 ms delay.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                    }
                }, 500);
            }
        }, rv);

        //跳item详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing the listing's hyid as a string under the key
                // iid.
                FindSourceBean.ListBean fl = (FindSourceBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ResourceOriginActivity.class);
                intent.putExtra("iid", fl.getHyid() + "");
                getActivity().startActivity(intent);
            }
        });
        //拨打电话
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                FindSourceBean.ListBean fb = (FindSourceBean.ListBean) adapter.getData().get(position);
                // The phone field holds one or more numbers separated by commas, e.g. "111,222"
                // becomes a two-entry list; the dialog lets the user pick one, and call dials it.
                final List<String> phones = Arrays.asList(fb.getPhone().split(","));
                CallListDialog dialog = new CallListDialog(getActivity(), phones);
                dialog.setOnBtClickListener(new CallListDialog.OnBtClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onItemClick(int position) {
                        dialog.dismiss();
                        call(phones.get(position));
                    }
                });
                dialog.show();
            }
        });

    }

    @OnClick(R.id.tv_find_starting)
    public void onStarting() {
        showAddressPickerPop(lin_Choice);
    }

    @OnClick(R.id.tv_find_ending)
    public void onEnding() {
        showAddressPickerPop1(lin_Choice);
    }

    @OnClick(R.id.tv_find_size)
    public void onSize() {
        new CarPopupWindow(_mActivity, NetUtils.getPublicDataForCarLen(), NetUtils.getPublicDataForCarType(), this, lin_Choice, stcarlentype, stcartypeid, carTYpe);
    }


    /**
     * Requests CALL_PHONE at runtime; ACTION_CALL dials directly, so the intent is started only
     * once the permission is granted, and otherwise a toast reports the refusal.
     */
    private void call(final String phone) {
        RxPermissions.getInstance(getActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "用户拒绝使用权限", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void getData() {
        observableControl = new TestObservable();
        // Registers a request builder that queries goodsQuery with the name-based filters and the
        // page number; when the response reports page 1, the empty-state view is installed.
        observableControl.setBuildRequest(((offset, page) -> {
            return NyManage.getInstance(getActivity()).goodsQuery(starting, ending, stcartype, stcarlentype, carTYpe, keyword, page + "", "8",
                    new JsonCallback<FindSourceBean>() {
                        @Override
                        public void onSuccess(FindSourceBean findSourceBean) {
                            if (findSourceBean.getPageNum() == 1) {
                                setEmptyView();
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtils.showLongToastCenter(App.getAppContext(), message);
                        }

                        @Override
                        public void OnNullData(int code, String message) {

                        }
                    });
        }));

    }

    /**
     * Builds the empty-state view (no-goods image and two messages) and hands it to the adapter,
     * which shows it while the data list is empty. A new view is inflated on every call.
     */
    private void setEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        ImageView img = (ImageView) view.findViewById(R.id.iv_empty);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_empty_one);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_empty_two);
        img.setImageResource(R.drawable.image_nogoods);
        tv1.setText("暂无货源");
        tv2.setText("该线路的货源已抢光");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setEmptyView(view);
    }

    /**
     * 弹出装卸地选择窗
     */
    private void showAddressPickerPop(View v) {
        // Single-choice start city picker. The popup fills the area below the anchor, is focusable
        // so it takes key events, and closes when the user touches outside it.
        View popAddressPicker1View = LayoutInflater.from(_mActivity).inflate(R.layout.pop_address_pickers, null, false);
        final PopupWindow popAddressPicker1PopWin = new PopupWindow();//初始化
        popAddressPicker1PopWin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popAddressPicker1PopWin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popAddressPicker1PopWin.setBackgroundDrawable(new ColorDrawable(0x44000000));//#44000000 透明度
        popAddressPicker1PopWin.setAnimationStyle(R.style.popwin_anim_style);
        popAddressPicker1PopWin.setFocusable(true);
        popAddressPicker1PopWin.setOutsideTouchable(true);
        popAddressPicker1PopWin.setContentView(popAddressPicker1View);
        popAddressPicker1PopWin.update();//刷新

        //弹出条件选择弹窗，在传入的View的下边
        // The y offset is 0, so the popup opens right at the anchor's bottom edge; on API 24+
        // showAsDropDown also resizes the window.
        showAsDropDown(popAddressPicker1PopWin, v, 0, 0);
        // Confirming a city updates the start label and filter, then reloads the list from the
        // first page and closes the popup.
        AddressPickerViews apvAddress = (AddressPickerViews) popAddressPicker1View.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new AddressPickerViews.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String proName, String cityName, String cityCode) {
                startTv.setText(cityName);
                cityId[0] = cityCode;
                startTv.setTextColor(GlobalColor);
                // 全国 clears both the name and the id, so the query sends an empty scityid and is
                // not restricted by start city.
                if (TextUtils.equals(cityName, "全国")) {
                    starting = "";
                    scityId = "";
                } else {
                    starting = cityName;
                    scityId = cityCode;
                }
                getData2();
                popAddressPicker1PopWin.dismiss();
            }
        });
        /**
         * 设置弹窗消失的监听
         */
        popAddressPicker1PopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popAddressPicker1PopWin.dismiss();
            }
        });
        /**
         * 设置点击其他区域弹窗消失
         */
        popAddressPicker1View.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch that reaches the popup's root view closes it and is consumed.
                popAddressPicker1PopWin.dismiss();
                return true;
            }
        });
    }

    /**
     * 弹出目的地选择窗（可多选）
     */
    private void showAddressPickerPop1(View v) {
        // Destination picker that allows several cities (up to five); it is built the same way as
        // the start picker.
        View popAddressPicker1View = LayoutInflater.from(_mActivity).inflate(R.layout.mulit_pop_address_picker, null, false);
        final PopupWindow popAddressPicker1PopWin = new PopupWindow();//初始化
        popAddressPicker1PopWin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popAddressPicker1PopWin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popAddressPicker1PopWin.setBackgroundDrawable(new ColorDrawable(0x44000000));//#44000000 透明度
        popAddressPicker1PopWin.setAnimationStyle(R.style.popwin_anim_style);
        popAddressPicker1PopWin.setFocusable(true);
        popAddressPicker1PopWin.setOutsideTouchable(true);
        popAddressPicker1PopWin.setContentView(popAddressPicker1View);
        popAddressPicker1PopWin.update();//刷新

        //弹出条件选择弹窗，在传入的View的下边
        showAsDropDown(popAddressPicker1PopWin, v, 0, 0);
        MultiAddressPickerView apvAddress = (MultiAddressPickerView) popAddressPicker1View.findViewById(R.id.apvAddress);
        apvAddress.setSelectNumber(5);//选择个数
        apvAddress.setOnAddressPickerSure(new MultiAddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String cityCodes) {
                endTv.setText(address);
                endTv.setTextColor(GlobalColor);
                if (TextUtils.equals(address, "全国")) {
                    ending = "";
                    ecityId = "";
                } else {
                    // ending keeps the display text, while the query uses ecityId.
                    ending = address;
                    // The picker returns codes joined by commas, possibly with a trailing comma,
                    // which is cut off: "a,b," becomes "a,b" before it is sent as ecityid.
                    if (cityCodes.endsWith(",")) {
                        ecityId = cityCodes.substring(0, cityCodes.length() - 1);
                    } else {
                        ecityId = cityCodes;
                    }
                }
                getData2();
                popAddressPicker1PopWin.dismiss();
            }
        });
        /**
         * 设置弹窗消失的监听
         */
        popAddressPicker1PopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popAddressPicker1PopWin.dismiss();
            }
        });
        /**
         * 设置点击其他区域弹窗消失
         */
        popAddressPicker1View.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                popAddressPicker1PopWin.dismiss();
                return true;
            }
        });

    }

    /**
     * Callback from CarPopupWindow with the chosen vehicle filters. It stores them for the next
     * queries, builds the summary label and reloads the list from the first page.
     */
    @Override
    public void CarClickListeners(String str_leng, String str_wieght, String stcartypeid, String infoclass, String str_keywords) {
        stcarlentype = str_leng;
        stcartype = str_wieght;
        this.stcartypeid = stcartypeid;
        carTYpe = infoclass;
        keyword = str_keywords;
        String s = "";
        // Maps cargo class "1" to 整车 and "2" to 零担; any other value leaves that part of the label
        // empty.
        switch (infoclass) {
            case "1":
                s = "整车";
                break;
            case "2":
                s = "零担";
                break;
        }
        // With nothing chosen, the label falls back to the 车长车型 prompt. With no length, the label
        // joins class, weight and keywords with spaces and shows no 米 unit.
        if (TextUtils.isEmpty(s) && TextUtils.isEmpty(str_keywords) && TextUtils.isEmpty(str_wieght) && TextUtils.isEmpty(str_leng)) {
            sizeTv.setText("车长车型");
        } else if (StringUtils.isEmpty(str_leng)) {
            sizeTv.setText(s + " " + str_leng + " " + str_wieght + " " + str_keywords);
        } else {
            // A length range arrives as "min,max" but may be reversed. Only the first two parts
            // are compared, as floats, so both must parse. Example: "9.6,4.2" is swapped to
            // "4.2,9.6" and shown as "4.2-9.6米". The swap changes only the label; stcarlentype
            // keeps the order received.
            if (str_leng.contains(",")) {
                String str = str_leng.split(",")[0];
                String str2 = str_leng.split(",")[1];
                float i = Float.valueOf(str);
                float v = Float.valueOf(str2);
                if (v < i) {
                    str_leng = str2 + "," + str;
                }
            }
            sizeTv.setText(s + " " + str_leng.replace(",", "-") + "米 " + str_wieght + " " + str_keywords);
        }
        getData2();
    }

    private void getData2() {
        // Full reload: shows the spinner and empties the list before the request, so old results
        // are not shown while the new filters load.
        swipe.setRefreshing(true);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        Map<String, String> map = new HashMap<>();
        map.put("scityid", scityId);
        map.put("ecityid", ecityId);
        map.put("infoclass", carTYpe);
        map.put("cartypeid", stcartypeid);
        map.put("carlen", stcarlentype);
        map.put("appsid", "2");
        map.put("keyword", keyword);
        // Zero cursors ask for the first page; loadMoreData and refreshData replace them with the
        // ids of the first and last items.
        map.put("startiid", "0");
        map.put("endiid", "0");
        map.put("direct", "-1");
        map.put("limit", "" + limit);
        NyManage.getInstance(_mActivity).goodsQuery2(map, new JsonCallback<FindSourceBean>() {
            @Override
            public void onSuccess(FindSourceBean findSourceBean) {
                List<FindSourceBean.ListBean> list = findSourceBean.getList();
                // An empty result installs the empty-state view, which shows at once because the
                // list was cleared above. Every outcome ends with complete() to stop the spinner.
                if (list == null || list.size() == 0) {
                    setEmptyView();
                } else {
                    adapter.setNewData(list);
                }
                complete();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + message);
                complete();
            }

            @Override
            public void OnNullData(int code, String message) {
                complete();
            }
        });

    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("scityid", scityId);
        map.put("ecityid", ecityId);
        map.put("infoclass", carTYpe);
        map.put("cartypeid", stcartypeid);
        map.put("carlen", stcarlentype);
        map.put("appsid", "2");
        map.put("keyword", keyword);
        // The paging cursors are the iids of the first and last items shown, so the list must hold
        // at least one item. direct -1 is the direction used for appending, as opposed to 1 in
        // refreshData.
        map.put("startiid", adapter.getData().get(0).getIid() + "");
        map.put("endiid", adapter.getData().get(adapter.getData().size() - 1).getIid() + "");
        map.put("direct", -1 + "");
        map.put("limit", limit + "");

        NyManage.getInstance(_mActivity).goodsQuery2(map, new JsonCallback<FindSourceBean>() {
            @Override
            public void onSuccess(FindSourceBean findSourceBean) {
                List<FindSourceBean.ListBean> list = findSourceBean.getList();
                // An empty page tells the adapter loading has ended, so it stops asking for more.
                // A failure marks this load as failed, and the spinner is not touched here.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String message) {
                adapter.loadMoreFail();
            }

            @Override
            public void OnNullData(int code, String message) {

            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("scityid", scityId);
        map.put("ecityid", ecityId);
        map.put("infoclass", carTYpe);
        map.put("cartypeid", stcartypeid);
        map.put("carlen", stcarlentype);
        map.put("appsid", "2");
        map.put("keyword", keyword);
        // Same cursors as loadMoreData but with direct 1, and the results are inserted at position
        // 0, above the current items.
        map.put("startiid", adapter.getData().get(0).getIid() + "");
        map.put("endiid", adapter.getData().get(adapter.getData().size() - 1).getIid() + "");
        map.put("direct", 1 + "");
        map.put("limit", limit + "");

        NyManage.getInstance(_mActivity).goodsQuery2(map, new JsonCallback<FindSourceBean>() {
            @Override
            public void onSuccess(FindSourceBean findSourceBean) {
                List<FindSourceBean.ListBean> list = findSourceBean.getList();
                if (list != null && list.size() != 0) {
                    adapter.addData(0, list);
                    adapter.notifyDataSetChanged();
                }
                complete();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLongToastCenter(_mActivity, "" + message);
                complete();
            }

            @Override
            public void OnNullData(int code, String message) {
                complete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // An empty list has no cursors for refreshData, so it falls back to a full reload through
        // getData2.
        if (adapter.getData().size() == 0) {
            getData2();
        } else {
            refreshData();
        }
    }

    /**
     * Stops the pull-to-refresh spinner if it is showing; the null check covers a response that
     * arrives when swipe is not bound.
     */
    public void complete() {
        if (swipe != null)
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
    }

    /**
     * On API 24 and above, the window height becomes the screen height minus the anchor's visible
     * bottom, so a full-height popup ends at the screen edge. Example: heightPixels 1920 with an
     * anchor bottom of 300 gives a 1620 px window. On older versions the offsets are not passed
     * and the height stays as the caller set it.
     */
    public static void showAsDropDown(PopupWindow window, View view, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(view, xOff, yOff);
        } else {
            window.showAsDropDown(view);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_source;
    }

    @Override
    protected void loadBaseData() {

    }

    private void getLocationId() {
        // Reads the saved city, defaulting to 全国. A value with a dash shows only the part after
        // the first dash, e.g. "X-Y" displays "Y", while the id lookup still gets the full saved
        // string.
        String cityname = utils_sp.get("CITY", "全国");
        getcityidbycityname(cityname);
        StringBuilder startingS = new StringBuilder();
        startingS.setLength(0);
        if (cityname.contains("-")) {
            startingS.append(cityname.split("-")[1]);
        } else {
            startingS.append(cityname);
        }
        startTv.setText(startingS.toString());
    }


    /**
     * Resolves a city name to its id and stores it in scityId for the start filter. Every outcome
     * ends in getData2, so the first list load waits for this lookup; on failure or no data,
     * scityId keeps its previous value and the label shows 全国.
     */
    public void getcityidbycityname(final String cityname) {
        NyManage.getInstance(getActivity()).getcityidbycityname(cityname, new JsonCallback<CityIDbean>() {
            @Override
            public void onSuccess(CityIDbean cityIDbean) {
                scityId = cityIDbean.getCityId() + "";
                if (TextUtils.isEmpty(scityId)) {
                    startTv.setText("全国");
                }

                getData2();

            }

            @Override
            public void onFailure(String message) {
                startTv.setText("全国");
                getData2();
            }

            @Override
            public void OnNullData(int code, String message) {
                startTv.setText("全国");
                getData2();
            }
        });
    }
}
