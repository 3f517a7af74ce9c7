/* Stand-in for AMap's Polyline (com.amap.api.maps.model): holds its options. See the stubs README. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    /** Made by AMap.addPolyline. */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    /** What the map shows, for the start command's dump. */
    @Override
    public String toString() {
        return "polyline " + options.points.size() + " points";
    }
}
