// Stand-in for the Baidu search SDK's DrivingRouteLine (com.baidu.mapapi.search.route), not served by any registry.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingRouteLine {

    private final int distance;
    private final List<DrivingStep> steps;

    DrivingRouteLine(int distance, List<DrivingStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /**
     * Only entrance and exit; Baidu's step also gives the path's points.
     */
    public static class DrivingStep {

        private final RouteNode entrance;
        private final RouteNode exit;

        DrivingStep(RouteNode entrance, RouteNode exit) {
            this.entrance = entrance;
            this.exit = exit;
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }
    }
}
