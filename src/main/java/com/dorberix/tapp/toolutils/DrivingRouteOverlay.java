/*
 * Builds a point list from the route set by setData: each step's entrance, then the last step's
 * exit. addToMap draws those points as one polyline, and zoomToSpan moves the map to the middle of
 * their bounding box. Both read the route, so setData must come first.
 */
package com.dorberix.tapp.toolutils;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on a map as one line through the entrance of each step and the exit of
 * the last.
 */
public class DrivingRouteOverlay {

    private final BaiduMap baiduMap;
    /**
     * Null until setData; getPoints requires a route with at least one step.
     */
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        baiduMap.addOverlay(new PolylineOptions().width(20).color(Color.parseColor("#2ecc71")).points(getPoints()));
    }

    /**
     * Centres the map on the middle of the area the route spans.
     */
    public void zoomToSpan() {
        List<LatLng> points = getPoints();
        // The starting bounds lie past every valid coordinate, so the first point replaces all
        // four.
        double north = -90, south = 90, east = -180, west = 180;
        for (LatLng point : points) {
            north = Math.max(north, point.latitude);
            south = Math.min(south, point.latitude);
            east = Math.max(east, point.longitude);
            west = Math.min(west, point.longitude);
        }
        // Sets only the centre; points at (30, 120) and (32, 122) give (31, 121).
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((north + south) / 2, (east + west) / 2)));
    }

    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        List<DrivingRouteLine.DrivingStep> steps = routeLine.getAllStep();
        for (DrivingRouteLine.DrivingStep step : steps) {
            points.add(step.getEntrance().getLocation());
        }
        // The entrances alone would miss the route's end point.
        points.add(steps.get(steps.size() - 1).getExit().getLocation());
        return points;
    }
}
