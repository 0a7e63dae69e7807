/*
 * Shows one waybill's details and, while status is 1, lets the user confirm arrival. The status
 * and id come from the launching Intent. initData sets up the page for that status and calls
 * loadData, whose onSuccess fills the text views, the driver's photo and call button, and turns
 * the driver's coordinates into a map position. Confirming goes through a dialog to waybillButton;
 * on success it sets status to 2 and runs initData again, which reloads the data and hides the
 * confirm button. drivergpsEast and drivergpsNorth are shared between loadData and initMap.
 */
package com.dorberix.tapp.ui.news.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.WaybillDetailBean;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.core.widget.RoundImageView;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.map.MapUtils;
import com.dorberix.tapp.toolutils.map.ShowMap;
import com.dorberix.tapp.ui.news.base.NYBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WaybillActivity extends NYBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.waybill_toptext)
    TextView waybillToptext;
    @BindView(R.id.waybill_map)
    MapView waybillMap;
    @BindView(R.id.waybill_head)
    RoundImageView waybillhead;
    @BindView(R.id.man_name)
    TextView manName;
    @BindView(R.id.man_phone)
    TextView manPhone;
    @BindView(R.id.man_idcard)
    TextView manIdcard;
    @BindView(R.id.call_phone)
    View callPhone;
    @BindView(R.id.personnel_lt)
    LinearLayout personnelLt;
    @BindView(R.id.waybill_route)
    TextView waybillRoute;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.man_type_long)
    TextView manTypelong;
    @BindView(R.id.car_type_long)
    TextView carTypeLong;
    @BindView(R.id.information_fee)
    TextView informationFee;
    @BindView(R.id.route_lt)
    LinearLayout routeLt;
    @BindView(R.id.informationfee_lt)
    LinearLayout informationfeeLt;
    @BindView(R.id.waybill_nub)
    TextView waybillNub;
    @BindView(R.id.waybill_time)
    TextView waybillTime;
    @BindView(R.id.man_title)
    TextView man_title;
    @BindView(R.id.waybill_agreement)
    LinearLayout waybillAgreement;
    @BindView(R.id.waybill_bt)
    Button waybillBt;
    @BindView(R.id.car_id)
    TextView carId;
    @BindView(R.id.man_type_lt)
    LinearLayout manTypelt;
    /**
     * Intent extra keys for callers. A missing status extra gives 0, which is shown like any value
     * other than 1, that is, as completed.
     */
    public static final String WAYBILL_STATUS = "waybill_status";
    public static final String WAYBILL_ID = "waybill_id";
    private int status;
    private String waybillId;
    /**
     * The raw "east,north" string from the server. The two doubles below hold its parsed parts and
     * stay 0 until a parse succeeds.
     */
    private String drivergps = "";
    /**
     * Holds the formatted text that getTime builds from the driver's GPS timestamp.
     */
    private String drivergpsTime = "";
    private double drivergpsEast = 0;
    private double drivergpsNorth = 0;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("运单详情");
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener((v) -> finish());
        status = getIntent().getIntExtra(WAYBILL_STATUS, 0);
        waybillId = getIntent().getStringExtra(WAYBILL_ID);
        initData();
    }

    /**
     * Calls loadData first, then sets up the views for the status. Status 1 shows the map and the
     * confirm button; any other value hides both.
     */
    private void initData() {
        loadData();
        if (status == 1) {
            displayOne();
        } else {
            displayTwo();
        }
        // The agreement row is hidden for every status.
        waybillAgreement.setVisibility(View.GONE);
        if (status == 1) {
            waybillBt.setVisibility(View.VISIBLE);
        } else {
            waybillBt.setVisibility(View.GONE);
        }
    }

    /**
     * Only the confirm button does anything; a click on the agreement row falls through to
     * default.
     */
    @OnClick({R.id.waybill_bt, R.id.waybill_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waybill_bt:
                onQuit();
                break;
            default:
                break;
        }
    }

    private void initMap() {
        // Attaches the MapView to the shared map holder on every call. initMap runs from
        // displayOne and again once coordinates are parsed.
        MapUtils.getMapHolder().joinMap(waybillMap, this, true);
        BDLocation location = new BDLocation();
        // drivergps gives east (longitude) first, then north (latitude).
        location.setLatitude(drivergpsNorth);
        location.setLongitude(drivergpsEast);
        ShowMap.getShowMapHolder().setBDLocationGeoCode(location);
    }

    /**
     * Treats substring as milliseconds since the epoch and formats it in the device's default time
     * zone as yyyy-MM-dd HH:mm. Non-numeric input throws NumberFormatException.
     */
    private String getTime(String substring) {
        long l = Long.parseLong(substring);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date(l);
        return f.format(d);
    }

    private void displayOne() {
        waybillToptext.setText("请务必在货物到达之后点击确认到货");
        waybillToptext.setTextColor(getResources().getColor(R.color.waybill_orange));
        waybillMap.setVisibility(View.VISIBLE);
        // If loadData has not answered yet, the coordinates here are still 0, 0. onSuccess calls
        // initMap again once the real values are parsed.
        initMap();
    }

    private void displayTwo() {
        waybillToptext.setText("运单已完成，欢迎再次使用");
        waybillToptext.setTextColor(getResources().getColor(R.color.theme));
        waybillMap.setVisibility(View.GONE);

    }

    private void loadData() {
        NyManage.getInstance(mContext).getWaybillData(waybillId, new JsonCallback<WaybillDetailBean>() {
            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(WaybillDetailBean bean) {
                drivergps = bean.getDrivergps();
                try {
                    // Skips parsing when the field is empty, null or the literal text "null". For
                    // example, "116.40,39.91" gives east 116.40 and north 39.91.
                    if (!"".equals(drivergps) && drivergps != null && !"null".equals(drivergps)) {
                        String[] split = drivergps.split(",");
                        drivergpsEast = Double.parseDouble(split[0]);
                        drivergpsNorth = Double.parseDouble(split[1]);
                        initMap();
                    } else {
                        // The missing-coordinates toast appears only for status 1, the only status
                        // that shows the map.
                        if (status == 1) {
                            ToastUtils.showLongToastCenter(App.getAppContext(), "地图坐标获取失败");
                        }
                    }
                    // Applies the same empty, null and "null" guard as for the coordinates before
                    // converting the timestamp.
                    if (!"".equals(bean.getDrivergpstime())) {
                        if (bean.getDrivergpstime() != null && !"null".equals(bean.getDrivergpstime())) {
                            drivergpsTime = getTime(bean.getDrivergpstime());
                        }
                    }
                } catch (ExceptionInInitializerError e) {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "地图坐标获取失败");
                    e.getException();
                }
                // These four texts are set again below; the second goodsWeight, built from the
                // trimmed company value, is the one that stays.
                waybillRoute.setText(bean.getAddress());
                goodsType.setText("货物类型:" + bean.getGname());
                goodsWeight.setText("货物重量:" + bean.getCompany());
                carTypeLong.setText("车长车型:" + bean.getCartinfo());

                String company = bean.getCompany();
                // A trailing "|" is removed together with the character before it, because the cut
                // is at length minus 2; "12 |" becomes "12".
                if (company.endsWith("|")) {
                    company = bean.getCompany().substring(0, bean.getCompany().length() - 2);
                } else {
                    company = bean.getCompany();
                }

                waybillRoute.setText(bean.getAddress());
                goodsType.setText("货物类型:" + bean.getGname());
                goodsWeight.setText("货物重量:" + company);
                carTypeLong.setText("车长车型:" + bean.getCartinfo());
                informationFee.setText("信息费: ¥" + bean.price);
                waybillNub.setText("订单编号:" + bean.orderid);
                waybillTime.setText("订单时间:" + bean.createtime);
                // The default avatar shows while the image loads and when it fails.
                GlideApp.with(mContext).load(bean.getDriverhred())
                        .error(R.drawable.image_avatar)
                        .placeholder(R.drawable.image_avatar)
                        .into(waybillhead);
                manName.setText(bean.getDrivername());
                String drivertel = bean.drivertel;
                manPhone.setText(drivertel);
                // Only an empty string hides the number; the call button still responds.
                if ("".equals(drivertel)) {
                    manPhone.setVisibility(View.GONE);
                }
                // Each tap requests CALL_PHONE, which ACTION_CALL needs because it dials at once
                // instead of opening the dialer.
                callPhone.setOnClickListener(view -> {
                    RxPermissions.getInstance(WaybillActivity.this)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(aBoolean -> {
                                // "".endsWith(drivertel) is true only when drivertel is empty, so
                                // the call starts only when permission is granted and the number
                                // is not empty.
                                if (aBoolean&&!"".endsWith(drivertel)) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + drivertel));
                                    startActivity(intent);
                                }
                            });
                });

                String driveridcard = bean.getDriveridcard();
                // Masks only 18-character values, keeping the first 6 and last 4:
                // "ABCDEFGHIJKLMNOPQR" becomes "ABCDEF********OPQR". Other lengths are shown
                // unchanged.
                if (driveridcard.length() == 18) {
                    driveridcard = driveridcard.substring(0, 6) + "********" + driveridcard.substring(14, 18);
                }
                manIdcard.setText("身份证号:" + driveridcard);
                carId.setText("车牌:" + bean.getDrivercarnumber());
                manTypelong.setText("车长车型:" + bean.drivercartinfo);
            }

            @Override
            public void OnNullData(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_waybill;
    }


    /**
     * Confirm closes the dialog and sends the arrival request; Cancel only closes it.
     */
    public void onQuit() {
        new CommomDialog(WaybillActivity.this, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            waybillButton();
        }, (dialogInterface, i) -> dialogInterface.dismiss()).setContent("是否确认到货？").setNegativeButton("取消").setPositiveButton("确认").show();
    }

    /**
     * On success the quotes are stripped from the server reply and it is shown, then status
     * becomes 2 and initData reruns, which reloads the details and hides the map and confirm
     * button. A failure or empty reply leaves status unchanged.
     */
    private void waybillButton() {
        //到货按钮
        NyManage.getInstance(this).getWaybillButton(waybillId, new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Removes every double quote, so a reply of "ok" wrapped in quotes is shown as ok.
                String data = response.replace("\"", "");
                ToastUtils.showLongToastCenter(App.getAppContext(), data);
                status = 2;
                initData();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "确认失败");
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "操作返回为空");
            }
        });
    }
}
