/* Draws a walking route on an AMap: start and end markers and the path's line. */
package com.fendatix.tspmobile.view.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        for (WalkStep step : path.getSteps()) {
            addStepLine(step.getPolyline());
        }
    }
}
