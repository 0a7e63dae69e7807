/*
 * Both public methods start an asynchronous driving search through drivingSearch, either between
 * two coordinates or between two city-and-district names. Each search uses its own
 * RoutePlanSearch, which is destroyed when its answer arrives. The answer is reduced to a
 * route-or-null and forwarded to the listener for that kind of search, tagged with the caller's
 * number. The object is a shared single instance, so the two listener fields are global: setting
 * one replaces the previous one for every pending search. An answer goes to whichever listener is
 * set at the moment it arrives.
 */
package com.dorberix.tapp.toolutils.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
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

/**
 * Driving distances (metres) from the route search. Each search reports to the one listener of
 * its kind that is set when its answer arrives, with the number it was started with.
 */
public class DistanceUtils {

    /**
     * Eagerly created; getInstance always returns this one object.
     */
    private static final DistanceUtils instance = new DistanceUtils();

    /**
     * Read only when an answer arrives, not when the search starts.
     */
    private getDistanceLisenter distanceLisenter;
    private getStokeDistance stokeDistance;

    private DistanceUtils() {
    }

    public static DistanceUtils getInstance() {
        return instance;
    }

    /**
     * The distance from start to end goes to the distance listener with position; a search that
     * finds no route reports nothing.
     */
    public void setDistanceCcalculate(LatLng start, LatLng end, final int position) {
        // The position is passed through unchanged, so the caller can match an answer to its
        // request.
        drivingSearch(PlanNode.withLocation(start), PlanNode.withLocation(end), new DrivingAnswer() {
            @Override
            public void onAnswer(DrivingRouteResult result) {
                // A non-null result has at least one route line, so get(0) cannot fail here.
                // Without a listener the answer is dropped.
                if (result != null && distanceLisenter != null) {
                    distanceLisenter.distance(result.getRouteLines().get(0).getDistance(), position);
                }
            }
        });
    }

    /**
     * The route from one city and district to another goes to the stroke listener with type, or
     * error() when there is none.
     */
    public void setDistanceCcalculate(String startCity, String startDistrict, String endCity, String endDistrict, final int type) {
        drivingSearch(PlanNode.withCityNameAndPlaceName(startCity, startDistrict),
                PlanNode.withCityNameAndPlaceName(endCity, endDistrict), new DrivingAnswer() {
                    @Override
                    public void onAnswer(DrivingRouteResult result) {
                        // With no stroke listener, neither a result nor an error is reported.
                        if (stokeDistance == null) return;
                        if (result != null) {
                            // The first route line's distance; the whole result is passed too, so
                            // the caller can draw or inspect the route.
                            stokeDistance.stokeDistance(result.getRouteLines().get(0).getDistance(), type, result);
                        } else {
                            stokeDistance.error();
                        }
                    }
                });
    }

    public void setDistanceLisenter(getDistanceLisenter distanceLisenter) {
        this.distanceLisenter = distanceLisenter;
    }

    public void setGetStokeDistance(getStokeDistance stokeDistance) {
        this.stokeDistance = stokeDistance;
    }

    public interface getDistanceLisenter {
        void distance(int distance, int position);
    }

    public interface getStokeDistance {
        void stokeDistance(int distance, int type, DrivingRouteResult result);

        void error();
    }

    private interface DrivingAnswer {
        /**
         * @param result null when no route was found
         */
        void onAnswer(DrivingRouteResult result);
    }

    /**
     * Every call makes a fresh search object, so concurrent searches do not share a result
     * listener.
     */
    private void drivingSearch(PlanNode from, PlanNode to, final DrivingAnswer answer) {
        final RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Destroyed before the answer is forwarded; the result object is still used
                // afterwards.
                search.destroy();
                // No error alone is not enough: a result with a missing or empty route list also
                // counts as no route.
                boolean found = result != null && result.error == SearchResult.ERRORNO.NO_ERROR
                        && result.getRouteLines() != null && !result.getRouteLines().isEmpty();
                answer.onAnswer(found ? result : null);
            }

            // Only a driving search is issued here, so the other route callbacks are left empty.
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
        });
        // Returns at once; the answer comes later through the listener above.
        search.drivingSearch(new DrivingRoutePlanOption().from(from).to(to));
    }
}
