/*
 * Launches turn-by-turn navigation from a location fix to a destination through BaiduNaviManager,
 * on behalf of one Activity. routeplanToNavi takes the destination from a geocode result and
 * passes it to setNaviGationMethod. That method checks the phone-state permission, builds the
 * start and end nodes and launches route planning. When planning succeeds, DemoRoutePlanListener
 * opens BNDemoGuideActivity with the start node in its extras. Navigator events go to
 * BNEventHandler, and an optional NavigationListener hears the jump, failure and auth callbacks.
 */
package com.dorberix.tapp.toolutils.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.util.ArrayList;
import java.util.List;

public class Navigation {

    private boolean hasInitSuccess = false;
    /**
     * Kept per instance: the first call without permission asks for it, and later calls on the
     * same instance only show a toast.
     */
    private boolean hasRequestComAuth = false;
    private Activity oilSiteActivity;
    private static final int authBaseRequestCode = 1;
    public static final int authComRequestCode = 2;
    private final static String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};
    private CoordinateType mCoordinateType = null;

    public Navigation(Activity oilSiteActivity) {
        this.oilSiteActivity = oilSiteActivity;
    }

    public void routeplanToNavi(CoordinateType mCoordinateType, BDLocation bdLocation, GeoCodeResult result) {
        this.mCoordinateType = mCoordinateType;
        setNaviGationMethod(mCoordinateType, bdLocation, result.getLocation().longitude, result.getLocation().latitude);
    }

    public void setNaviGationMethod(CoordinateType mCoordinateType, BDLocation location, double longtitude, double latitude) {
        Log.e("option", "setNaviGationMethod: latitude" + latitude + "longtitude =" + longtitude);
        // On API 23 and above, the first call lacking READ_PHONE_STATE requests it with code 2 and
        // returns without navigating, so the caller must call again once the Activity gets the
        // result. A second call that still lacks it shows a toast and goes on to launch anyway.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasCompletePhoneAuth()) {
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    oilSiteActivity.requestPermissions(authComArr, authComRequestCode);
                    return;
                } else {
                    Toast.makeText(oilSiteActivity, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // authError reaches the listener on every call that gets past the permission step, whether
        // the permission was granted or not.
        if (listener != null) listener.authError();
        // The start node is the given fix, with longitude first, so location must not be null. The
        // end node takes its longitude and latitude in that same order.
        BNRoutePlanNode sNode = new BNRoutePlanNode(location.getLongitude(), location.getLatitude(), "", null, mCoordinateType);
        BNRoutePlanNode eNode = new BNRoutePlanNode(longtitude, latitude, " ", " ", mCoordinateType);
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(oilSiteActivity, list, 1, true, new DemoRoutePlanListener(sNode), eventListerner);
        }
    }

    private boolean hasCompletePhoneAuth() {
        PackageManager pm = oilSiteActivity.getPackageManager();
        for (String auth : authComArr) {
            int permission = pm.checkPermission(auth, oilSiteActivity.getPackageName());
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every navigator event is forwarded unchanged to BNEventHandler.getInstance().
     */
    BaiduNaviManager.NavEventListener eventListerner = new BaiduNaviManager.NavEventListener() {

        @Override
        public void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle) {
            BNEventHandler.getInstance().handleNaviEvent(what, arg1, arg2, bundle);
        }
    };
    NavigationListener listener;

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the start node so the guide screen can receive it.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }


        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(oilSiteActivity, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Navigation.ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            // The listener is told before the guide screen starts.
            if (listener != null) listener.onJumpToNavigator();
            oilSiteActivity.startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            // A failure notifies the listener first, then shows the route-failure toast.
            if (listener != null) listener.onRoutePlanFail();
            Toast.makeText(oilSiteActivity, "算路失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bundle keys; ROUTE_PLAN_NODE is the key under which onJumpToNavigator stores the start node.
     */
    public static final String VOID_MODE = "voidMode";
    /**
     * 路线规划节点
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String RESET_END_NODE = "resetEndNode";
    public static final String SHOW_CUSTOM_ITEM = "showCustomItem";

    public interface NavigationListener {
        public void onJumpToNavigator();

        public void onRoutePlanFail();

        void authError();


    }
}
