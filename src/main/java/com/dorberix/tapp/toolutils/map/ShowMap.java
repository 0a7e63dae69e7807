package com.dorberix.tapp.toolutils.map;

import android.content.Context;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

/**
 * Holds the map of the screen that joined last; the map helpers draw on it.
 */
public class ShowMap {

    /**
     * Null until a screen joins. Each join replaces it, so the helpers draw only on the latest
     * map.
     */
    private BaiduMap mBaiduMap;

    private ShowMap() {
    }

    private static class ShowMapHolder {
        /**
         * Created on the first getShowMapHolder call. Class initialisation makes it a single
         * instance across threads.
         */
        private static final ShowMap showMap = new ShowMap();
    }

    public static ShowMap getShowMapHolder() {
        return ShowMapHolder.showMap;
    }

    public void joinMap(MapView mapView, Context mContext, boolean isShowMapView) {
        mBaiduMap = mapView.getMap();
        // Only hides: a map the screen has hidden stays hidden.
        if (!isShowMapView) mapView.setVisibility(View.GONE);
    }

    /**
     * The map of the joined map view.
     */
    public BaiduMap getMapView() {
        return mBaiduMap;
    }

    /**
     * A fix of the device: the map centres on it.
     */
    public void setBDLocation(BDLocation location) {
        // Ignored until a map has joined.
        if (mBaiduMap == null) return;
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * A position the screen gives: the map centres on it and it replaces what was marked.
     */
    public void setBDLocationGeoCode(BDLocation location) {
        if (mBaiduMap == null) return;
        // clear() removes every overlay, so the new marker is the only one left.
        mBaiduMap.clear();
        setBDLocation(location);
        MarkUtils.getMarkInstance().initOverlay(new MarkBean(location.getLatitude(), location.getLongitude(), ""), mBaiduMap);
    }

    /**
     * Passed to MarkUtils; the held map itself is not touched.
     */
    public void setBitmapDecriptor(int bitmapDecriptor) {
        MarkUtils.getMarkInstance().setMarkIcon(bitmapDecriptor);
    }

    // The map view is a plain view: it has nothing to pause, resume, stop or release. The map is
    // kept until another screen joins.
    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
