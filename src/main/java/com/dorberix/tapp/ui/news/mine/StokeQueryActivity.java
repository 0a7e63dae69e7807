/*
 * Shows driving routes between a start and an end city/district passed in by Intent, and estimates
 * a cost from the chosen route's distance and a typed per-kilometre value. On creation it asks for
 * four route types (time first, fee first, distance first, avoid jams); each result lands in one
 * shared callback that writes that type's distance into its row. The distance of the type held in
 * driverType is kept in distancFee and multiplied by the number in etRecharge to fill tvMoney.
 * Tapping a row makes it the selected type, searches again, draws the route and recolours the
 * rows.
 */
package com.dorberix.tapp.ui.news.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.dorberix.tapp.R;
import com.dorberix.tapp.toolutils.DrivingRouteOverlay;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.map.Arith;
import com.dorberix.tapp.toolutils.map.DistanceUtils;
import com.dorberix.tapp.toolutils.map.MapUtils;
import com.dorberix.tapp.ui.news.new_oil_activity.AppToolbarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 路线规划与费用估算
 */
public class StokeQueryActivity extends AppToolbarActivity {



    /**
     * 时间优先
     */
    public static final int ECAR_TIME_FIRST = 4;
    /**
     * 距离优先
     */
    public static final int ECAR_DIS_FIRST = 2;
    /**
     * 费用优先
     */
    public static final int ECAR_FEE_FIRST = 3;
    /**
     * 躲避拥堵
     */
    public static final int ECAR_AVOID_JAM = 1;
    /**
     * Views below are filled by ButterKnife.bind in onCreate, so none may be touched before that
     * call.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time_lowerest)
    TextView tvTimeLowerest;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_time_lowerest)
    LinearLayout rlTimeLowerest;
    @BindView(R.id.tv_distance_lowerest)
    TextView tvDistanceLowerest;
    @BindView(R.id.tv_distance_distance)
    TextView tvDistanceDistance;
    @BindView(R.id.rl_distance_lowerest)
    LinearLayout rlDistanceLowerest;
    @BindView(R.id.tv_yongdu_lowerest)
    TextView tvYongduLowerest;
    @BindView(R.id.tv_distance_yongdu)
    TextView tvDistanceYongdu;
    @BindView(R.id.rl_yongdu_lowerest)
    LinearLayout rlYongduLowerest;
    @BindView(R.id.tv_fee_lowerest)
    TextView tvFeeLowerest;
    @BindView(R.id.tv_distance_fee)
    TextView tvDistanceFee;
    @BindView(R.id.rl_fee_lowerest)
    LinearLayout rlFeeLowerest;
    @BindView(R.id.et_Recharge)
    EditText etRecharge;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    public static final String SCITY = "scity";
    public static final String SDISTRICT = "sDistrict";
    public static final String ECITY = "ecity";
    public static final String EDISTRICT = "eDistrict";

    /**
     * Route type whose distance feeds the cost; starts as time first and changes only in
     * onViewClicked.
     */
    public int driverType = ECAR_TIME_FIRST;
    /**
     * Last trimmed text of etRecharge; also read by the route callback so a late result can
     * refresh the cost.
     */
    private String sString;
    /**
     * Start and end place names from the Intent; getOtherActivityData turns any missing extra into
     * an empty string.
     */
    String sCity;
    String sDistrict;
    String eCity;
    String eDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initView, because initView reads bound views
        // such as mapView and etRecharge.
        setContentView(R.layout.activity_stoke_query);
        ButterKnife.bind(this);
        initView();

    }
    /**
     * Distance in km of the driverType route, not a money value; stays 0.0 until that route's
     * result arrives, so the cost reads 0 until then.
     */
    private double distancFee = 0.00;
    /**
     * Becomes true after the first row tap; from then on every route result is drawn on the map,
     * not only time-first results.
     */
    private boolean firstNavigation = false;
    public void initView() {
        getOtherActivityData();   //接收其他页面传过来的数据
        // One search per type; each result fills its own row, so all four distances show without
        // any tap.
        initMap(driverType);
        initMap(ECAR_FEE_FIRST);
        initMap(ECAR_DIS_FIRST);
        initMap(ECAR_AVOID_JAM);
        initEditText();
    }

    //输入框监听数据，完成相应的运算
    private void initEditText() {
        // The cashier filter runs first, then the length filter caps the whole text at 8
        // characters; with arguments (6, 3, 2) the integer part is limited to 3 digits and the
        // fraction to 2.
        InputFilter[] filters = {new CashierInputFilter(6, 3, 2, "etInputMoney"),//限制输入
                new InputFilter.LengthFilter(8)};//限制输入的内容的长度为8
        etRecharge.setFilters(filters);

        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a lone "." cannot be parsed as a number, so both show a cost of 0
                // instead.
                sString = etRecharge.getText().toString().trim();
                if(TextUtils.isEmpty(sString) || ".".equals(sString)) {
                    tvMoney.setText("0元");
                } else {
                    // Cost is km times the typed value, e.g. 12.35 km and 1.5 give 18.525, shown
                    // rounded to two places by Arith.round.
                    tvMoney.setText("约" + Arith.round(distancFee * Double.parseDouble(sString), 2) +"元");
                }
            }
        });
    }

    //从其他页面接收数据
    public void getOtherActivityData() {
        Intent intent = getIntent();
        // Missing extras come back as null here.
        sCity = intent.getStringExtra(SCITY);
        sDistrict = intent.getStringExtra(SDISTRICT);
        eCity = intent.getStringExtra(ECITY);
        eDistrict = intent.getStringExtra(EDISTRICT);
        // Empty strings replace null so the geocoder call never gets a null place name.
        if(TextUtils.isEmpty(sCity)) {
            sCity = "";
        }
        if(TextUtils.isEmpty(sDistrict)) {
            sDistrict = "";
        }
        if(TextUtils.isEmpty(eCity)) {
            eCity = "";
        }
        if(TextUtils.isEmpty(eDistrict)) {
            eDistrict = "";
        }
    }

    //加载路线数据
    private void initMap(int type) {
        // Every search wipes all overlays first, so a route drawn earlier disappears until a new
        // result is drawn.
        mapView.getMap().clear();
        // Starts the geocode-and-route search for the given type; the result arrives later through
        // the DistanceUtils callback set just below.
        MapUtils.getMapHolder().startGeoCoder(sCity, sDistrict, eCity, eDistrict, type);
        showProgressDialog("路径规划中...");
        // One callback serves all types; the type argument, not the initMap call that set it,
        // decides which row is updated.
        DistanceUtils.getInstance().setGetStokeDistance(new DistanceUtils.getStokeDistance() {
            @Override
            public void stokeDistance(int distance, int type, DrivingRouteResult result) {
                // The dialog is hidden on each result, including results for types other than the
                // selected one.
                hideProgressDialog();
                // Metres from the route search become km to 2 places, e.g. 12345 m gives 12.35.
                // Only the selected route type updates the distance the fee is based on.
                double km = Arith.round(distance / 1000.0, 2);
                if (type == driverType) {
                    distancFee = km;
                }

                switch (type) {
                    case ECAR_AVOID_JAM:
                        tvDistanceYongdu.setText(km +"公里");
                        break;
                    case ECAR_DIS_FIRST:
                        tvDistanceDistance.setText(km + "公里");
                        break;
                    case ECAR_FEE_FIRST:
                        tvDistanceFee.setText(km + "公里");
                        break;
                    case ECAR_TIME_FIRST:
                        // Time-first results are always drawn, so the time-first route is shown on
                        // the map after opening the screen.
                        setRoutline(result);
                        tvDistance.setText(km + "公里");
                        break;
                }

                // With no text yet, sString is set to "0" and tvMoney is left alone; otherwise a
                // late result recomputes the cost from the updated distancFee.
                if(TextUtils.isEmpty(sString)) {
                    sString = "0";
                } else if (!".".equals(sString)) {
                    tvMoney.setText("约" + Arith.round(distancFee * Double.parseDouble(sString), 2) + "元");
                }
                // After any tap every later result is drawn, so the route of each type may be
                // added in the order results arrive.
                if(firstNavigation) {
                    setRoutline(result);
                }
            }
            @Override
            public void error() {
                // Only a toast is shown; row distances and distancFee keep their last values.
                hideProgressDialog();
                ToastUtils.showLongToastCenter(StokeQueryActivity.this, "算路失败");
            }
        });
    }

    //加载路线
    private void setRoutline(DrivingRouteResult results){
        // Draws just the first route line of the result, so the result must hold at least one; the
        // overlay then zooms the map to fit it.
        DrivingRouteLine drivingRouteLine = results.getRouteLines().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mapView.getMap());
        overlay.setData(drivingRouteLine);
        overlay.addToMap();
        overlay.zoomToSpan();

    }
    @Override
    public void onPause() {
        // Lifecycle calls go to the shared map holder before the Activity's own handling.
        MapUtils.getMapHolder().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        MapUtils.getMapHolder().onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        MapUtils.getMapHolder().onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        MapUtils.getMapHolder().onDestroy();
        super.onDestroy();
    }
    //自定义加载路线
    @SuppressWarnings("unused")
    public void setCostomLine(DrivingRouteLine drivingRouteLine, BaiduMap mBaiduMap){
        // Draws a 20-pixel green polyline through the entrance point of each step of the route,
        // added to the given map without clearing it.
        List<DrivingRouteLine.DrivingStep> list = drivingRouteLine.getAllStep();

        List<LatLng> list1 = new ArrayList<>();
        for(int index = 0; index < list.size(); index++){
            list1.add(list.get(index).getEntrance().getLocation());
        }
        OverlayOptions overlayOptions = new PolylineOptions()
                .width(20).color(Color.parseColor("#2ecc71")).points(list1);
        mBaiduMap.addOverlay(overlayOptions);
    }

    //OnClick事件
    @OnClick({R.id.rl_time_lowerest, R.id.rl_distance_lowerest, R.id.rl_yongdu_lowerest, R.id.rl_fee_lowerest, R.id.iv_back})
    public void onViewClicked(View view) {
        // Set for every click, back included, so later results are drawn on the map.
        firstNavigation = true;
        switch (view.getId()) {
            case R.id.rl_time_lowerest:
                // Each row tap both changes the type used for the cost and searches that type
                // again; distancFee stays as before until the new result arrives.
                driverType = ECAR_TIME_FIRST;
                initMap(driverType);
                break;
            case R.id.rl_distance_lowerest:
                driverType = ECAR_DIS_FIRST;
                initMap(driverType);
                break;
            case R.id.rl_yongdu_lowerest:
                driverType = ECAR_AVOID_JAM;
                initMap(driverType);
                break;
            case R.id.rl_fee_lowerest:
                driverType = ECAR_FEE_FIRST;
                initMap(driverType);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
        // Runs after every branch, so the back button also recolours the current choice just
        // before the screen closes.
        changeColor(driverType);
    }

    //更改路线时，文字改变颜色
    private void changeColor(int flag) {
        // Selected type gets green label and distance; other labels become grey (#999999) and
        // other distances dark (#333333).
        switch (flag) {
            case ECAR_AVOID_JAM:
                tvTimeLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistance.setTextColor(Color.parseColor("#333333"));
                tvDistanceLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistanceDistance.setTextColor(Color.parseColor("#333333"));
                tvYongduLowerest.setTextColor(Color.parseColor("#2ecc71"));
                tvDistanceYongdu.setTextColor(Color.parseColor("#2ecc71"));
                tvFeeLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistanceFee.setTextColor(Color.parseColor("#333333"));
                break;
            case ECAR_DIS_FIRST:
                tvTimeLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistance.setTextColor(Color.parseColor("#333333"));
                tvDistanceLowerest.setTextColor(Color.parseColor("#2ecc71"));
                tvDistanceDistance.setTextColor(Color.parseColor("#2ecc71"));
                tvYongduLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistanceYongdu.setTextColor(Color.parseColor("#333333"));
                tvFeeLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistanceFee.setTextColor(Color.parseColor("#333333"));
                break;
            case ECAR_FEE_FIRST:
                tvTimeLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistance.setTextColor(Color.parseColor("#333333"));
                tvDistanceLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistanceDistance.setTextColor(Color.parseColor("#333333"));
                tvYongduLowerest.setTextColor(Color.parseColor("#999999"));
                tvDistanceYongdu.setTextColor(Color.parseColor("#333333"));
                tvFeeLowerest.setTextColor(Color.parseColor("#2ecc71"));
                tvDistanceFee.setTextColor(Color.parseColor("#2ecc71"));
                break;
            case ECAR_TIME_FIRST:
                setTvTextColor(tvTimeLowerest, "#2ecc71");
                setTvTextColor(tvDistance, "#2ecc71");
                setTvTextColor(tvDistanceLowerest, "#999999");
                setTvTextColor(tvDistanceDistance, "#333333");
                setTvTextColor(tvYongduLowerest, "#999999");
                setTvTextColor(tvDistanceYongdu, "#333333");
                setTvTextColor(tvFeeLowerest, "#999999");
                setTvTextColor(tvDistanceFee, "#333333");
                break;
        }

        }

        //更改TextView颜色
        private void setTvTextColor(TextView textView, String s) {
            textView.setTextColor(Color.parseColor(s));
        }


    //金额输入过滤器
    public class CashierInputFilter implements InputFilter {
        /**
         * Accepts text made only of digits and dots; used to reject any other characters in typed
         * or pasted input.
         */
        private Pattern mPattern;
        private static final String POINTER = ".";

        /**
         * Default limits of 7 integer and 2 fraction digits apply to the no-argument constructor.
         */
        private int POINTER_BEFORE_LENGTH = 7;//小数点前面的位数
        private int POINTER_AFTER_LENGTH = 2;//小数点后面的位数
        private static final String ZERO = "0";
        private int _maxLength =10;
        private String flag;
        /**
         * Upper bound for the typed value; a number at or above it is refused.
         */
        private final int MAX_VALUE=Integer.MAX_VALUE;


        public CashierInputFilter() {
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }

        public CashierInputFilter(int maxLength,int before_length,int after_length,String flag) {
            this._maxLength=maxLength;
            this.POINTER_BEFORE_LENGTH=before_length;
            this.POINTER_AFTER_LENGTH=after_length;
            this.flag=flag;
            mPattern = Pattern.compile("([0-9]|\\.)*");
            // Integer-part limit comes from the total length, not from before_length: (6, 3, 2)
            // gives 6 - 2 - 1 = 3.
            this.POINTER_BEFORE_LENGTH=maxLength-POINTER_AFTER_LENGTH-1;
        }

        /**
         * @param source 新输入的字符串
         * @param start  新输入的字符串起始下标，一般为0
         * @param end    新输入的字符串结束下标（不含）
         * @param dest   输入之前文本框内容
         * @param dstart 被替换内容在原文本中的起始下标
         * @param dend   被替换内容在原文本中的结束下标
         * @return 输入内容
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning "" refuses the typed text, returning dest.subSequence(dstart, dend) keeps
            // the replaced text unchanged, and any other value replaces the typed text.
            String sourceText = source.toString();
            String destText = dest.toString();

            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {

                // Empty source means deletion, which is always allowed.
                return "";
            }
            //验证非数字或者小数点的情况
            Matcher matcher = mPattern.matcher(source);
            //已经输入小数点的情况
            if (destText.contains(".")) {
                // When the text already has a point, a second point or any non-digit is refused.
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (sourceText.contains(POINTER)) {  //只能输入一个小数点
                        return "";
                    }
                }

                //验证输入金额的大小
                int pointerIndex=destText.indexOf(POINTER);
                // Number of places after the point at the end of the edit, e.g. "12.34" with the
                // cursor at the end gives 5 - 2 = 3.
                int p = dend - pointerIndex;
                // With a 3-digit integer part, typing at position 3 (just before the point) is
                // refused, so the integer part cannot grow past the limit.
                if (dstart == POINTER_BEFORE_LENGTH&&pointerIndex==POINTER_BEFORE_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
                // More than two places would result, e.g. typing after "12.34", so the edit is
                // refused; "12.3" gives p = 2 and is accepted.
                if (p > POINTER_AFTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {

                    //首先判断小数点输入的位置对不对
                    if (dstart == POINTER_BEFORE_LENGTH) {

                        if (sourceText.contains(".")) {
                            sourceText = dest.subSequence(dstart, dend) + sourceText + "00";
                        }else{

                            sourceText=dest.subSequence(dstart, dend) + ".00";
                        }
                        return sourceText;
                    }

                    // Into an empty box, "." or "0" both become "0", so text never starts with a
                    // bare point.
                    if (POINTER.equals(sourceText)||"0".equals(sourceText)) {  //原内容为空时，输入小数点或0都变为0
                        if(TextUtils.isEmpty(destText)){
                            destText=ZERO;
                            return destText;
                        }
                    }

                    //禁止以两个0开头
                    if ((!TextUtils.isEmpty(destText) && destText.length() >= 2) || "0".equals(sourceText)) {
                        String first = destText.substring(0, 1);

                        String less=destText.length()>=2 ?destText.substring(1, 2):""+source;

                        if ("0".equals(first) && "0".equals(less)) {
                            return "";
                        }
                    }
                }
            }

            //验证输入数字的大小的范围
            String result=destText+sourceText;
            double result_int=Double.parseDouble(result);

            if(MAX_VALUE<=result_int ){
                return dest.subSequence(dstart, dend);

            }

            // Accepted input is returned with the replaced text in front of it.
            return dest.subSequence(dstart, dend) + sourceText;
        }
    }
}
