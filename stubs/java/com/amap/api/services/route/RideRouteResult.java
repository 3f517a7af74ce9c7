/* Stand-in for AMap's RideRouteResult (com.amap.api.services.route): the app asks for no riding
   route, so none is ever made. See the stubs README. */
package com.amap.api.services.route;

public class RideRouteResult {
    private RideRouteResult() {
    }
}
