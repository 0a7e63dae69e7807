/*
 * Shows the details of one cargo listing, identified by the "iid" intent extra. initView sets up
 * the toolbar and creates a GeoCoder and a RoutePlanSearch with this activity as their listener,
 * then setData requests the details and fills the views or shows an empty state. For most source
 * values the start city is geocoded, and onGetGeoCodeResult uses searchStep to chain a destination
 * geocode and then a driving route search. The first route's length is shown in kilometres. The
 * coordinates collected along the way are passed to RoutePlanActivity, and the comma-separated
 * phone field feeds the call dialog. onDestroy releases both search objects.
 */
package com.dorberix.tapp.ui.news.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.FindSourceDetailsBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.DateUtils;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.core.widget.CallListDialog;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * desc :物流发货源的详情页面
 */
public class ResourceOriginActivity extends BaseActivity implements OnGetGeoCoderResultListener,OnGetRoutePlanResultListener{

    @BindView(R.id.toolBar)
    Toolbar     toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView    toolbarTitle;
    @BindView(R.id.tv_resource_origin)
    TextView    originTv;
    @BindView(R.id.tv_departure_message)
    TextView    msgTv;
    @BindView(R.id.tv_departure_sub_message)
    TextView    subMsgTv;
    @BindView(R.id.tv_departure_price)
    TextView    priceTv;
    @BindView(R.id.tv_departure_time)
    TextView    timeTv;
    @BindView(R.id.tv_departure_distance)
    TextView    distanceTv;
    @BindView(R.id.tv_departure_note)
    TextView    noteTv;
    @BindView(R.id.tv_departure_map)
    TextView    checkMapTv;
    @BindView(R.id.tv_address)
    TextView    addsTv;
    @BindView(R.id.tv_sender_name)
    TextView    nameTv;
    @BindView(R.id.iv_head_portrait)
    ImageView   headIv;
    @BindView(R.id.ll_call)
    LinearLayout callLl;
    @BindView(R.id.iv_empty)
    ImageView   empty;
    @BindView(R.id.tv_empty_one)
    TextView    tv1;
    @BindView(R.id.tv_empty_two)
    TextView    tv2;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_lc)
    LinearLayout llc;

    /**
     * Numbers offered in the call dialog. The list stays empty until a successful load replaces it
     * with the split phone field.
     */
    List<String> callList = new ArrayList<>();
    /**
     * The last loaded detail. onGetGeoCodeResult reads its destination city, and this is safe
     * because the first geocode is only started in onSuccess, after this field is assigned.
     */
    private FindSourceDetailsBean findSourceDetailsBean;
    private GeoCoder mSearch = null;
    /**
     * Start coordinates, filled in by the first geocode result. They stay 0.0 until then and are
     * sent unchanged by the map button.
     */
    private double slatitude,slongitude;
    private double elatitude,elongitude;
    RoutePlanSearch mSearch1 = null;

    /**
     * "1" means the next geocode result is the start city, and "2" means it is the destination.
     * Only the first result switches the value to "2".
     */
    private String searchStep="1";
    /**
     * Holds getDistance of the first route line. The km label divides it by 1000.
     */
    private Integer duration=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_goods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbarTitle.setText("货源详情");
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();// 返回上个页面
            }
        });

        // Listing id, passed unchanged to the detail request.
        String goodsId = getIntent().getStringExtra("iid");
        // 初始化搜索模块，注册搜索事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mSearch1 = RoutePlanSearch.newInstance();
        mSearch1.setOnGetRoutePlanResultListener(this);

        setData(goodsId);

        checkMapTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates are sent as strings. If a search has not finished yet, the map
                // page receives "0.0".
                Intent intent = new Intent(ResourceOriginActivity.this,RoutePlanActivity.class);
                intent.putExtra("slatitude",slatitude+"");
                intent.putExtra("slongitude",slongitude+"");
                intent.putExtra("elatitude",elatitude+"");
                intent.putExtra("elongitude",elongitude+"");
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.ll_call)
    public void onCall(){
        CallListDialog dialog = new CallListDialog(this,callList);
        dialog.setOnBtClickListener(new CallListDialog.OnBtClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }

            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                // Dismisses the dialog, then dials the number at the tapped index.
                call(callList.get(position));
            }
        });
        dialog.show();
    }

    @SuppressLint("MissingPermission")
    private void call(String phone) {

        // The call is placed only when CALL_PHONE is granted. A refusal shows a toast instead.
        RxPermissions rxPermissions = RxPermissions.getInstance(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(b ->{
                    if(b){
                        // ACTION_CALL starts the call directly rather than opening the dialer,
                        // which is why the permission is requested first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                        startActivity(intent);
                    }else {
                        Toast.makeText(this,"用户拒绝使用权限",Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * 初始化数据
     * @param param 货源id
     */
    private void setData(String param) {

        // 请求货源详情
        NyManage.getInstance(this).goodsdetail(param, new JsonCallback<FindSourceDetailsBean>(){
            @Override
            public void onSuccess(FindSourceDetailsBean findSourceDetailsBean1){
                findSourceDetailsBean = findSourceDetailsBean1;
                // Status 1 fills the detail layout and status 2 shows the empty state. Any other
                // status leaves the views as they are.
                int infoStatus = findSourceDetailsBean.getStatus();
                if(infoStatus == 1){
                    llEmpty.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    msgTv.setText(findSourceDetailsBean.getTitle());//出发地与目的地

                    if(StringUtils.isNotEmpty(findSourceDetailsBean.getCartinfo())){
                        subMsgTv.setText(findSourceDetailsBean.getCartinfo());//车辆信息
                        subMsgTv.setVisibility(View.VISIBLE);
                    }else
                        subMsgTv.setVisibility(View.GONE);


                    // The unit is the first comma-separated piece of punit with a leading slash.
                    // For example, "a,b" gives "/a", "a" gives "/a", and an empty value gives "",
                    // so a price of 120 reads "运费：120元/a".
                    String unit = "";
                    String punit = findSourceDetailsBean.getPunit();
                    if(!TextUtils.isEmpty(punit)){
                        if(punit.contains(","))
                            unit = "/" + punit.split(",", -1)[0];
                        else
                            unit = "/" + punit;
                    }
                    if(StringUtils.isEmpty(findSourceDetailsBean.getPrice()))
                        priceTv.setVisibility(View.GONE);
                    else{
                        priceTv.setVisibility(View.VISIBLE);
                        priceTv.setText("运费："+findSourceDetailsBean.getPrice()+"元" + unit);//价格
                    }

                    // pubdate is a string parsed with Long.valueOf, so it must be numeric.
                    timeTv.setText("发布时间：" + DateUtils.longToDateMd(Long.valueOf(findSourceDetailsBean.getPubdate())));//时间“0529 10:16”

                    String memo = findSourceDetailsBean.getMemo();//备注
                    if(!TextUtils.isEmpty(memo)){
                        noteTv.setVisibility(View.VISIBLE);
                        noteTv.setText("备注：" + memo);
                    }else
                        noteTv.setVisibility(View.GONE);

                    nameTv.setText(findSourceDetailsBean.getUname());

                    // Sources 1, 2, 3 and 5 show the llc row and start geocoding the start city.
                    // Source 4 hides the row and skips the route lookup. Any other value changes
                    // neither the row nor the source text.
                    String source = findSourceDetailsBean.getSource();//货源来源
                    switch (source) {
                        case "1":
                            llc.setVisibility(View.VISIBLE);
                            mSearch.geocode(new GeoCodeOption().city("").address(findSourceDetailsBean.getScity()));
                            originTv.setText("来源：" + "星途");
                            break;
                        case "2":
                            llc.setVisibility(View.VISIBLE);
                            mSearch.geocode(new GeoCodeOption().city("").address(findSourceDetailsBean.getScity()));
                            originTv.setText("来源：" + "星途");
                            break;
                        case "3":
                            llc.setVisibility(View.VISIBLE);
                            mSearch.geocode(new GeoCodeOption().city("").address(findSourceDetailsBean.getScity()));
                            originTv.setText("来源：" + "星途");
                            break;
                        case "4":
                            llc.setVisibility(View.GONE);
                            originTv.setText("来源：" + "其他货源");
                            break;
                        case "5":
                            llc.setVisibility(View.VISIBLE);
                            mSearch.geocode(new GeoCodeOption().city("").address(findSourceDetailsBean.getScity()));
                            originTv.setText("来源：" + "星途");
                            break;
                    }

                    addsTv.setText("联系地址："+findSourceDetailsBean.getAddress());

                    // The head image falls back to the default avatar both when loading fails and
                    // when no URL is given.
                    if(findSourceDetailsBean.getHead() != null && StringUtils.isNotEmpty(findSourceDetailsBean.getHead()))
                        GlideApp.with(ResourceOriginActivity.this).load(findSourceDetailsBean.getHead()).error(R.drawable.image_avatar).into(headIv);
                    else
                        headIv.setImageResource(R.drawable.image_avatar);

                    String phone = findSourceDetailsBean.getPhone();
                    // The phone field is split on commas, so "a,b" yields two dialog entries.
                    // Arrays.asList returns a fixed-size list.
                    callList = Arrays.asList(phone.split(","));

                }else if(infoStatus == 2){
                    setEmptyView();
                }

            }
            @Override
            public void onFailure(String msg){
                ToastUtils.showLongToastCenter(ResourceOriginActivity.this,"" + msg);
            }
            @Override
            public void OnNullData(int status, String msg){
                // Status 30000002 shows the empty state. Any other status only toasts the message.
                if(status == 30000002)
                setEmptyView();
                else ToastUtils.showLongToastCenter(ResourceOriginActivity.this,"" + msg);
            }
        });
    }

    /**
     * 空状态
     */
    private void setEmptyView(){
        // Swaps the content layout for the empty layout, showing one image and a single message
        // line.
        llEmpty.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
        empty.setImageResource(R.drawable.image_nogoods);
        tv1.setVisibility(View.GONE);
        tv2.setText("咦~此货已走呢，请查看其他货源~");
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A missing or failed result stops the chain. No route search runs, and the distance text
        // is left unset.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 详情请查看GeoCodeResult类
            return;
        }
        // The first result is the start city. Its coordinates are stored before the destination
        // geocode is requested.
        if (searchStep.equals("1")){
            String strInfo = String.format("纬度：%f 经度：%f",
                    result.getLocation().latitude, result.getLocation().longitude);
            slatitude = result.getLocation().latitude;
            slongitude = result.getLocation().longitude;
            searchStep = "2";
            mSearch.geocode(new GeoCodeOption().city("").address(findSourceDetailsBean.getEcity()));
        }else{
            String strInfo = String.format("纬度：%f 经度：%f",
                    result.getLocation().latitude, result.getLocation().longitude);
            elatitude = result.getLocation().latitude;
            elongitude = result.getLocation().longitude;
            // Both points are now known, so a driving search runs from start to end. Its result
            // arrives in onGetDrivingRouteResult.
            PlanNode stNode = PlanNode.withLocation(new LatLng(slatitude, slongitude));
            PlanNode enNode = PlanNode.withLocation(new LatLng(elatitude, elongitude));
            DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
            drivingRoutePlanOption.from(stNode);
            drivingRoutePlanOption.to(enNode);
            mSearch1.drivingSearch(drivingRoutePlanOption);
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Without route lines the distance label is left untouched.
        if (result.getRouteLines() == null) {
            return;
        }
        try {
            // Only the first route is used. Integer division truncates, so 12600 shows as "约12公里".
            // An empty route list makes get(0) throw, and the catch absorbs that.
            duration = result.getRouteLines().get(0).getDistance();
            distanceTv.setText("里程：约"+ duration/1000 +"公里");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The remaining listener callbacks are required by the two interfaces and do nothing here.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }

    @Override
    protected void onDestroy() {
        // Both search objects are destroyed before super. The null checks cover teardown that
        // happens before initView created them.
        if (mSearch != null) {
            mSearch.destroy();
        }
        if(mSearch1!=null){
            mSearch1.destroy();
        }
        super.onDestroy();
    }
}
