/* Stand-in for AMap's Circle (com.amap.api.maps.model): holds its options. See the stubs README. */
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;

    /** Made by AMap.addCircle. */
    public Circle(CircleOptions options) {
        this.options = options;
    }

    public void setCenter(LatLng center) {
        options.center = center;
    }

    public void setRadius(double radius) {
        options.radius = radius;
    }

    /** What the map shows, for the start command's dump. */
    @Override
    public String toString() {
        return "circle " + options.center + " " + Math.round(options.radius) + "m";
    }
}
