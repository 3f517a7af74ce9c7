/* Stand-in for AMap's WalkRouteResult (com.amap.api.services.route). See the stubs README. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult extends RouteResult {
    private final List<WalkPath> paths = new ArrayList<>();

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo, WalkPath path) {
        super(fromAndTo);
        paths.add(path);
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
