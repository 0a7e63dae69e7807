/*
 * Shows a map screen of supply points loaded through NyManage, together with a list panel and a
 * bottom panel for the nearest point. Each load replaces dataRows. After one second it clears the
 * map and hands every row with coordinates to MapUtils by row index. Distances reported by
 * DistanceUtils are stored per index in mapShortestDis. The first report of a load starts a
 * one-second timer, after which calcShortestDistance copies the distances onto the rows, sorts
 * dataRows ascending and fills the bottom panel from row 0. A search box reloads by address text
 * and resets the distance state. Lifecycle calls are forwarded to MapUtils.
 */
package com.dorberix.tapp.toolutils.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.OilPrice;
import com.dorberix.tapp.bean.OilSkid;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.new_oil_activity.AppToolbarActivity;
import com.dorberix.tapp.ui.news.new_oil_activity.OilInfoAccountActivity;
import com.dorberix.tapp.ui.news.new_oil_activity.OilSupportDetailActivity1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MapActivity extends AppToolbarActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.ll_re)
    LinearLayout llRe;
    @BindView(R.id.expandList)
    ImageView expandList;
    @BindView(R.id.mRecyclView)
    RecyclerView mRecyclView;

    @BindView(R.id.tv_jiayouzhan)
    TextView tvJiayouzhan;
    @BindView(R.id.tv_oil_address)
    TextView tvOilAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_daohang)
    ImageView ivDaohang;
    @BindView(R.id.tv_positon_decription)
    TextView tvPositonDecription;
    @BindView(R.id.expandList1)
    ImageView expandList1;
    @BindView(R.id.tv_positon_decription1)
    TextView tvPositonDecription1;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.tv_oil_price_des)
    TextView tvOilPriceDes;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.iv_oil_add)
    ImageView iv_oil_add;
    @BindView(R.id.iv_serach)
    ImageView iv_search;


    @BindView(R.id.et_chongzhi)
    EditText etChongzhi;
    /**
     * Replaced wholesale by each query and sorted in place, so row 0 is the nearest point only
     * after calcShortestDistance has run.
     */
    private List<OilSkid.Item> dataRows = new ArrayList<>();

    private ArrayRecyclerAdapter<OilSkid.Item> arrayRecyclerAdapter;
    /**
     * Stays 0 until queryOilPrice succeeds, so list rows bound before that show 0.0.
     */
    private double todayOilPrice = 0;
    /**
     * Keys are indexes into dataRows as it stood before sorting; values are divided by 1000 for km
     * display.
     */
    final Map<Integer, Integer> mapShortestDis = new HashMap<>();
    /**
     * Lets only the first distance report of a load schedule a sort; set back to true by initView
     * and by initData(location, cityAdress).
     */
    private boolean firstTime = true;
    public static String MAPPARAM = "Map";

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        initView();
        setAdapter();
        queryOilPrice();
        initMap();
        initDistance();
        initData();
    }

    private void setAdapter() {
        arrayRecyclerAdapter = new ArrayRecyclerAdapter<OilSkid.Item>(this, R.layout.item_map_view) {
            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                final OilSkid.Item item = getObjects().get(position);
                holder.setText(R.id.tv_jiayouzhan, item.getSkidName());
                holder.setText(R.id.tv_oil_address, item.getAddress());
                // todayOilPrice is read at bind time, so rows pick up a new price only when
                // rebound.
                holder.setText(R.id.tv_oil_price, todayOilPrice + "元/升");
                // Integer.MAX_VALUE marks a row with no known distance and shows placeholder text
                // instead of a km value.
                if (item.getDistance() == Integer.MAX_VALUE) {
                    holder.setText(R.id.tv_distance, "暂无数据");
                } else {
                    // The distance is scaled to km before Arith.round with 2 places, e.g. 2345
                    // becomes 2.345 before rounding.
                    holder.setText(R.id.tv_distance, "约" + Arith.round(item.getDistance() / 1000.00, 2) + "km");
                }
                holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(MapActivity.this, OilSupportDetailActivity1.class);
                        // item was captured at bind time from the adapter's own list, so a re-sorted
                        // or replaced dataRows does not change it.
                        if (checkNullList(dataRows)) {
                            intent1.putExtra("memberId", item.getMemberId());
                        }
                        startActivity(intent1);

                    }
                });
                holder.getView(R.id.iv_daohang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row missing either coordinate ignores the navigation tap.
                        if (TextUtils.isEmpty(item.getLatitude())
                                || TextUtils.isEmpty(item.getLongtitude())) {
                            return;
                        }
                        showNavigation(Double.parseDouble(item.getLatitude()),
                                Double.parseDouble(item.getLongtitude()));
                    }
                });
            }
        };

    }

    private void showNavigation(double latitude, double longtitude) {
        // RxPermissions emits true only when every requested permission is granted, so a denial of
        // either one ends here.
        RxPermissions.getInstance(MapActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.showShortToast(this, "用户拒绝位置权限申请");
                        return;
                    }
                    // Builds the navigator from the context held by MapUtils, not this activity,
                    // and casts it, so that context must be an Activity.
                    Navigation gg = new Navigation((Activity) MapUtils.getMapHolder().getmContext());
                    // Shows a progress dialog in authError and hides it when route planning fails
                    // or the navigator opens.
                    gg.setListener(new Navigation.NavigationListener() {
                        @Override
                        public void authError() {
                            showProgressDialog("导航中....");
                        }

                        @Override
                        public void onRoutePlanFail() {
                            hideProgressDialog();
                        }

                        @Override
                        public void onJumpToNavigator() {
                            hideProgressDialog();
                        }
                    });
                    // Hands the destination coordinates and the navigator to MapUtils.
                    MapUtils.getMapHolder().startReverseGeoCode(gg, latitude, longtitude);
                }, throwable -> {
                    // An error from the permission request is reported the same way as a denial.
                    ToastUtils.showShortToast(this, "用户拒绝位置权限申请");
                });

    }

    private void initView() {
        firstTime = true;
        // Sets the mark layout before initMap and initData can place any marks.
        setMarkTitleView();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        mRecyclView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        llRe.setVisibility(View.GONE);
        expandList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the adapter's own list before refilling it from dataRows, so repeated
                // taps do not duplicate rows.
                if (arrayRecyclerAdapter.getObjects() != null && arrayRecyclerAdapter.getObjects().size() > 0) {
                    arrayRecyclerAdapter.getObjects().clear();
                }
                if (checkNullList(dataRows)) {
                    llRe.setVisibility(View.VISIBLE);
                    arrayRecyclerAdapter.addAll(dataRows);
                    mRecyclView.setAdapter(arrayRecyclerAdapter);

                } else {
                    ToastUtils.showShortToast(MapActivity.this, "暂无数据");
                }

            }
        });

        expandList1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llRe.setVisibility(View.GONE);
            }
        });

        ivDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates to row 0, which is the nearest point only after the delayed sort;
                // before that it is the first row in query order.
                if (!checkNullList(dataRows)
                        || TextUtils.isEmpty(dataRows.get(0).getLatitude())
                        || TextUtils.isEmpty(dataRows.get(0).getLongtitude())) {
                    return;
                }
                showNavigation(Double.parseDouble(dataRows.get(0).getLatitude()), Double.parseDouble(dataRows.get(0).getLongtitude()));

            }
        });

        rl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Opening details requires coordinates on row 0 even though only its memberId is
                // passed.
                if (!checkNullList(dataRows)
                        || TextUtils.isEmpty(dataRows.get(0).getLatitude())
                        || TextUtils.isEmpty(dataRows.get(0).getLongtitude())) {
                    return;
                }
                Intent intent1 = new Intent(MapActivity.this, OilSupportDetailActivity1.class);
               if (checkNullList(dataRows)) {
                   intent1.putExtra("memberId", dataRows.get(0).getMemberId());
               }
                startActivity(intent1);
            }
        });
        etChongzhi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("option", "onEditorAction: " + actionId);
                // Search and Done both reload by the trimmed text with no location; returning
                // false reports the event as not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    initData(null, etChongzhi.getText().toString().trim());
                }
                return false;
            }
        });
        // Must run before the search icon can be tapped, because that click uses
        // mInputMethodManager.
        initUitls();
        iv_oil_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MapActivity.this, OilInfoAccountActivity.class));
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reload as the keyboard action, then hides the soft keyboard.
                initData(null, etChongzhi.getText().toString().trim());
                mInputMethodManager.hideSoftInputFromWindow(etChongzhi.getWindowToken(), 0);
            }
        });

    }

    private void initMap() {
        // Attaches this MapView to the shared MapUtils holder, then sets the initial location in
        // map mode; initDistance sets it again in distance mode.
        MapUtils.getMapHolder().joinMap(mMapView, this, true);
        MapUtils.getMapHolder().setInitLocation(this, MapUtils.getMapHolder().MODE_SHOWMAP);
    }

    private void initDistance() {
        MapUtils.getMapHolder().setInitLocation(this, MapUtils.getMapHolder().MODE_DISTANC);
        // Registers on the DistanceUtils singleton, so this listener receives every distance it
        // reports.
        DistanceUtils.getInstance().setDistanceLisenter(new DistanceUtils.getDistanceLisenter() {
            @Override
            public void distance(int distance, int position) {
                // The modulo folds the reported position back into the list's range, e.g. position
                // 12 with 10 rows is stored as index 2; callbacks that arrive while dataRows is
                // empty are ignored.
                if (!checkNullList(dataRows)) {
                    return;
                }
                int postion = position % dataRows.size();
                Log.e("option", "distance: " + position + "distanc----" + distance);
                mapShortestDis.put(postion, distance);
                // Only the first report schedules the sort. Distances arriving within that second
                // are included; later ones are stored but applied only if calcShortestDistance
                // runs again.
                if (firstTime) {
                    firstTime = false;
                    // observeOn the main thread because calcShortestDistance writes to views.
                    Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            calcShortestDistance();

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });

                }

            }
        });
    }


    /**
     * 计算最短距离
     */

    public void calcShortestDistance() {
        // Does nothing on an empty list, leaving the bottom panel as it was.
        if (checkNullList(dataRows)) {
            sortList(dataRows, mapShortestDis);
            tvJiayouzhan.setText(dataRows.get(0).getSkidName());
            tvOilAddress.setText(dataRows.get(0).getAddress());
            tvDistance.setText("大约" + Arith.round(dataRows.get(0).getDistance() / 1000.00, 2) + "km");
        }

    }

    /**
     * Copies each stored distance onto the row at that index, then sorts ascending. The indexes
     * must still match the list order they were recorded in, because after the sort index i no
     * longer names the same row.
     */
    public void sortList(List<OilSkid.Item> list, Map<Integer, Integer> map) {
        for (int i = 0; i < list.size(); i++) {
            if (map.get(i) != null) {
                int distance = map.get(i);
                list.get(i).setDistance(distance);
            }
        }

        Collections.sort(list, new Comparator<OilSkid.Item>() {
            @Override
            public int compare(OilSkid.Item lhs, OilSkid.Item rhs) {
                // Ascending order, e.g. comparing 1200 with 800 gives 400, so the 800 row comes
                // first.
                return (lhs.getDistance() - rhs.getDistance());
            }
        });

    }


    private void setMarkData(OilSkid result, BDLocation location) {
        //打点之前 先清除所有的标志
        ShowMap.getShowMapHolder().getMapView().clear();
        List<OilSkid.Item> items = new ArrayList<>();
        items.clear();
        // For an empty or null row list nothing is marked, and setViewData and the progress-bar
        // hide are skipped.
        if (checkNullList(result.getRows())) {
            for (int index = 0; index < result.getRows().size(); index++) {
                OilSkid.Item item = result.getRows().get(index);
                if (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongtitude())) {
                    //经纬度为空的点什么都不做
                } else {
                    // The index is the row's place in result.getRows(), the same list object as
                    // dataRows before it is sorted.
                    MapUtils.getMapHolder().startReverseGeoCode(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongtitude()), false, true, index, item.getSkidName());
                }
            }
            setViewData(result);
            hideContentLoadingProgressBar();
        }
    }

    private void setViewData(OilSkid result) {
        // The count includes rows skipped for missing coordinates.
        tvPositonDecription.setText("附近" + result.getRows().size() + "个牛运供油点");
        tvPositonDecription1.setText("附近" + result.getRows().size() + "个牛运供油点");
    }


    private void setMarkTitleView() {
        View view = View.inflate(this, R.layout.mark_title, null);
        MarkUtils.getMarkInstance().setMarkLayout(view);

    }


    /**
     * 检查数组是否为空
     *
     * @param list
     * @return
     */
    public boolean checkNullList(List list) {
        // True only for a non-null list with at least one element.
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 直接进入Map界面时首次加载数据
     */
    private void initData() {
        // The first load sends an empty address; dataRows is set at once, and marking happens one
        // second later on the main thread.
        showContentLoadingProgressBar();
        NyManage.getInstance(this)
                .querySkid("", 0, 10000, new JsonCallback<OilSkid>() {
                    @Override
                    public void onSuccess(final OilSkid result) {
                        dataRows = result.getRows();
                        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                hideContentLoadingProgressBar();
                                setMarkData(result, null);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideContentLoadingProgressBar();
                            }
                        });

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(MapActivity.this, msg);
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                    }
                });
    }

    /**
     * 地址改变了以后重新初始化数据
     *
     * @param location
     * @param cityAdress
     */
    private void initData(final BDLocation location, String cityAdress) {
        // Unlike the first load, this one shows a blocking dialog and resets the distance state
        // before marking.
        showProgressDialog("正在加载数据....");

        NyManage.getInstance(this)
                .querySkid(cityAdress, 0, 10000, new JsonCallback<OilSkid>() {
                    @Override
                    public void onSuccess(final OilSkid result) {
                        // dataRows is replaced before the one-second delay, so taps during that
                        // second already see the new rows.
                        dataRows = result.getRows();
                        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                hideProgressDialog();
                                // Drops distances keyed to the previous list's indexes and lets
                                // the next report schedule a fresh sort.
                                mapShortestDis.clear();
                                firstTime = true;
                                setMarkData(result, location);
                                ToastUtils.showShortToast(MapActivity.this, "查询成功");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideProgressDialog();
                            }
                        });

                    }

                    @Override
                    public void onFailure(String msg) {
                        toast(msg);
                        hideProgressDialog();
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                        toast(msg);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 查询当前供油价格
     */
    private void queryOilPrice() {
        // The header shows the raw price string; todayOilPrice parses it, and an empty string
        // gives 0.
        NyManage.getInstance(this).queryOilPrice(new JsonCallback<OilPrice>() {
            @Override
            public void onSuccess(OilPrice result) {
                tvOilPrice.setText("今日油价: " + result.getPrice() + "元/升");
                todayOilPrice = TextUtils.isEmpty(result.getPrice()) ? 0 : Double.parseDouble(result.getPrice());

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void OnNullData(int code, String msg) {

            }
        });

    }

    private InputMethodManager mInputMethodManager = null;

    private void initUitls() {

        mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // MapUtils is told of each lifecycle step before the superclass handles it, keeping the
        // shared map in step with this screen.
        MapUtils.getMapHolder().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MapUtils.getMapHolder().onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        MapUtils.getMapHolder().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared map state before the activity itself is destroyed.
        MapUtils.getMapHolder().onDestroy();
        super.onDestroy();
    }


}
