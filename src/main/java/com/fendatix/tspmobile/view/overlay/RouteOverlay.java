/* Shared part of the route overlays: start and end markers, the route line and the camera fit. */
package com.fendatix.tspmobile.view.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay {
    /** Space kept free around the route by zoomToSpan, in dp. */
    private static final int SPAN_PADDING_DP = 50;
    private static final float LINE_WIDTH = 18f;

    private final AMap aMap;
    private final int paddingPx;
    private final LatLng start;
    private final LatLng end;
    /** The route line: every step's polyline, in order. */
    private final List<LatLng> line = new ArrayList<>();

    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.paddingPx = Math.round(SPAN_PADDING_DP * context.getResources().getDisplayMetrics().density);
        this.start = CoordinateUtil.toLatLng(start);
        this.end = CoordinateUtil.toLatLng(end);
    }

    /** Appends one step's polyline to the route line. */
    protected void addStepLine(List<LatLonPoint> points) {
        for (LatLonPoint point : points) {
            line.add(CoordinateUtil.toLatLng(point));
        }
    }

    /**
     * Draws the start and end markers and the route line. The markers have no icon, so the map
     * shows its default marker; their titles must not be null, as the screen's info window reads them.
     */
    public void addToMap() {
        addMarker(start, "起点");
        addMarker(end, "终点");
        aMap.addPolyline(new PolylineOptions().addAll(line).width(LINE_WIDTH));
    }

    protected void addMarker(LatLng position, String title) {
        aMap.addMarker(new MarkerOptions().position(position).title(title).snippet(""));
    }

    /** Moves the camera so that start, end and the whole route line fit, with padding. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(start).include(end);
        for (LatLng point : line) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingPx));
    }

    /**
     * Brings the route back into view. The drawn markers and line are left as they are, so markers
     * the screen added later (the car) stay on top.
     */
    public void refresh() {
        zoomToSpan();
    }
}
