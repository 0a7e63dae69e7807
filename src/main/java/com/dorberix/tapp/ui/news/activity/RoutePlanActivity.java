/*
 * Reads four coordinate strings from the launching intent and starts a Baidu driving-route search
 * between them. When the result arrives in onGetDrivingRouteResult, the first route is drawn on
 * the map. The activity is the search's listener and reacts only to the driving result. The map
 * view follows the activity's resume, pause and destroy calls, and the search object is released
 * in onDestroy.
 */
package com.dorberix.tapp.ui.news.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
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
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.toolutils.DrivingRouteOverlay;
import com.dorberix.tapp.toolutils.ToastUtils;

/**
 * desc :路线规划, the driving route between the start and end coordinates it is handed (the String
 * extras slatitude, slongitude, elatitude, elongitude), drawn on the map.
 */
public class RoutePlanActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;

    /**
     * Found with findViewById in initView rather than bound; the lifecycle methods below use it
     * and assume initView has run.
     */
    private MapView mapView;
    /**
     * Made in initView and destroyed in onDestroy; it reports its results to this activity.
     */
    private RoutePlanSearch mSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_plan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("路线规划");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());

        mapView = findViewById(R.id.mapView);
        // Each extra must be present and hold decimal text. A missing one makes parseDouble throw
        // NullPointerException, and bad text makes it throw NumberFormatException. LatLng takes
        // latitude first.
        LatLng start = new LatLng(Double.parseDouble(getIntent().getStringExtra("slatitude")),
                Double.parseDouble(getIntent().getStringExtra("slongitude")));
        LatLng end = new LatLng(Double.parseDouble(getIntent().getStringExtra("elatitude")),
                Double.parseDouble(getIntent().getStringExtra("elongitude")));
        mSearch = RoutePlanSearch.newInstance();
        // The listener is set before drivingSearch starts, so the search has somewhere to report
        // to.
        mSearch.setOnGetRoutePlanResultListener(this);
        // Only the start and end nodes are given; every other route option stays at the SDK
        // default.
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null or an empty route list, whatever the cause, ends with the 算路失败 toast and nothing
        // drawn.
        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            ToastUtils.showLongToastCenter(this, "算路失败");
            return;
        }
        // The first route line is drawn and the map centred on it.
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mapView.getMap());
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    /**
     * drivingSearch is the only search started here, so this and the other non-driving result
     * callbacks have nothing to do.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes after the activity and pauses before it, so the two calls mirror
        // each other.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releasing the search here pairs with newInstance in initView.
        mSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
