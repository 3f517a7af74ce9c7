/* Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps). See the stubs README. */
package com.amap.api.maps;

import com.amap.api.StandIn;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(position.target, clamp(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(target, clamp(zoom), c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(c.target, clamp(zoom), c.tilt, c.bearing);
            }
        };
    }

    /** Moves the camera target by pixels: x to the right, y down. */
    public static CameraUpdate scrollBy(final float x, final float y) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                LatLng target = Projection.fromScreen(c, width, height, width / 2.0 + x, height / 2.0 + y);
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /**
     * Fits the bounds into the map view less the padding on each side: the largest zoom that shows
     * them whole, with their centre in the middle of the padded area. While the view has no room
     * (not laid out yet) the zoom stays.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right,
                                                   final int top, final int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                LatLng sw = bounds.southwest;
                LatLng ne = bounds.northeast;
                LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
                double cos = Math.cos(Math.toRadians(centre.latitude));
                double eastSpan = (ne.longitude - sw.longitude) * StandIn.METRES_PER_DEGREE * cos;
                double northSpan = (ne.latitude - sw.latitude) * StandIn.METRES_PER_DEGREE;
                int roomX = width - left - right;
                int roomY = height - top - bottom;
                float zoom = c.zoom;
                if (roomX > 0 && roomY > 0) {
                    double mpp = Math.max(eastSpan / roomX, northSpan / roomY);
                    zoom = mpp > 0
                            ? clamp((float) (Math.log(Projection.METRES_PER_PIXEL_ZOOM_0 * cos / mpp) / Math.log(2)))
                            : MAX_ZOOM;
                }
                CameraPosition centred = new CameraPosition(centre, zoom, c.tilt, c.bearing);
                LatLng target = Projection.fromScreen(centred, width, height,
                        width / 2.0 + (right - left) / 2.0, height / 2.0 + (bottom - top) / 2.0);
                return new CameraPosition(target, zoom, c.tilt, c.bearing);
            }
        };
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
