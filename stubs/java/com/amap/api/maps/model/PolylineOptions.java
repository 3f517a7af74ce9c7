/* Stand-in for AMap's PolylineOptions (com.amap.api.maps.model). See the stubs README. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours, visibility, width and z-index are only stored; AMap draws the line with them.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    boolean visible = true;
    float width;
    float zIndex;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    /** One colour per point. */
    public PolylineOptions colorValues(List<Integer> colors) {
        this.colors = colors;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
