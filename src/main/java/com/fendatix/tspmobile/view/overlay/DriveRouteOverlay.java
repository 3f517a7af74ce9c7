/* Draws a driving route on an AMap: start, end and via markers, step markers and the path line. */
package com.fendatix.tspmobile.view.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

public class DriveRouteOverlay extends RouteOverlay {
    private final DrivePath path;
    private final List<LatLonPoint> viaPoints;
    private boolean nodeIconVisible = true;

    /** viaPoints may be null (no via points). */
    public DriveRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> viaPoints) {
        super(context, aMap, start, end);
        this.path = path;
        this.viaPoints = viaPoints;
        for (DriveStep step : path.getSteps()) {
            addStepLine(step.getPolyline());
        }
    }

    /** Whether addToMap puts a marker at the start of each step. */
    public void setNodeIconVisible(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * The route data carries no traffic-light positions, so there is nothing to draw either way;
     * the screen only ever turns them off.
     */
    public void setTrafficLightsVisible(boolean visible) {
    }

    @Override
    public void addToMap() {
        super.addToMap();
        if (nodeIconVisible) {
            for (DriveStep step : path.getSteps()) {
                addMarker(CoordinateUtil.toLatLng(step.getPolyline().get(0)), "");
            }
        }
        if (viaPoints != null) {
            for (LatLonPoint point : viaPoints) {
                addMarker(CoordinateUtil.toLatLng(point), "途经点");
            }
        }
    }
}
