/* Stand-in for AMap's Polygon (com.amap.api.maps.model): holds its options and points. See the
   stubs README. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final PolygonOptions options;
    private List<LatLng> points = new ArrayList<>();

    /** Made by AMap.addPolygon. */
    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    /** What the map shows, for the start command's dump. */
    @Override
    public String toString() {
        return "polygon " + points.size() + " points";
    }
}
