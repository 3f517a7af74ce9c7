/* Stand-in for AMap's DriveRouteResult (com.amap.api.services.route). See the stubs README. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult extends RouteResult {
    private final List<DrivePath> paths = new ArrayList<>();

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo, DrivePath path) {
        super(fromAndTo);
        paths.add(path);
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
