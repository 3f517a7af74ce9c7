/* Stand-in for AMap's BusRouteResult (com.amap.api.services.route): the app asks for no bus route,
   so none is ever made. See the stubs README. */
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
