// Stand-in for the Baidu search SDK's RoutePlanSearch (com.baidu.mapapi.search.route), not served by any
// registry. Baidu's route search is a server; this computes a driving route from the two points it is
// given: one step from start to end, as long as the straight line between them (great-circle distance,
// in metres). A start or end given by city and place name is the most specific place in Places that the
// two name; one that names no place there answers "not found" with no route lines. Answers come on the
// main thread after the call returns.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.Places;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {

    private static final double EARTH_RADIUS_METRES = 6371000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed) return false;
        final DrivingRouteResult result;
        final LatLng start = locate(option.from);
        final LatLng end = locate(option.to);
        if (start == null || end == null) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep(new RouteNode(start), new RouteNode(end));
            // One straight step, so the distance is shorter than any road route Baidu would
            // return.
            DrivingRouteLine line = new DrivingRouteLine((int) Math.round(distance(start, end)), Collections.singletonList(step));
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line));
        }
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static LatLng locate(PlanNode node) {
        if (node == null) return null;
        if (node.location != null) return node.location;
        Places.Place place = Places.find(node.city, node.name);
        return place == null ? null : place.location;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
