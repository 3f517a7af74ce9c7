/* Stand-in for AMap's Projection (com.amap.api.maps): a linear mapping between coordinates and
   screen points around the camera target, which sits in the middle of the map view. See the stubs
   README. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.StandIn;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    /** Metres per pixel at zoom 0 on the equator (256-pixel tiles); each zoom level halves it. */
    static final double METRES_PER_PIXEL_ZOOM_0 = 156543.03392;
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        return toScreen(map.camera, map.width(), map.height(), point);
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(map.camera, map.width(), map.height(), point.x, point.y);
    }

    static double metresPerPixel(CameraPosition camera) {
        return METRES_PER_PIXEL_ZOOM_0 * Math.cos(Math.toRadians(camera.target.latitude))
                / Math.pow(2, camera.zoom);
    }

    static Point toScreen(CameraPosition camera, int width, int height, LatLng point) {
        double mpp = metresPerPixel(camera);
        double east = (point.longitude - camera.target.longitude) * StandIn.METRES_PER_DEGREE
                * Math.cos(Math.toRadians(camera.target.latitude));
        double north = (point.latitude - camera.target.latitude) * StandIn.METRES_PER_DEGREE;
        return new Point((int) Math.round(width / 2.0 + east / mpp), (int) Math.round(height / 2.0 - north / mpp));
    }

    static LatLng fromScreen(CameraPosition camera, int width, int height, double x, double y) {
        double mpp = metresPerPixel(camera);
        double[] p = StandIn.offset(camera.target.latitude, camera.target.longitude,
                (x - width / 2.0) * mpp, (height / 2.0 - y) * mpp);
        return new LatLng(p[0], p[1]);
    }
}
