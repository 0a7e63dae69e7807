// Stand-in for the Baidu search SDK's MassTransitRouteResult (com.baidu.mapapi.search.route), not served by any
// registry. Only driving routes are searched, so none is ever made.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {

    private MassTransitRouteResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
