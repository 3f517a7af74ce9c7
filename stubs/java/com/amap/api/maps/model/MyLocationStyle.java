/* Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model): kept by the map. See the stubs
   README. */
package com.amap.api.maps.model;

/**
 * Private with no getters here, unlike AMap's style, which has a getter for each setting.
 */
public final class MyLocationStyle {
    private BitmapDescriptor icon;
    private int type;
    private long interval;
    private int radiusFillColor;
    private int strokeColor;
    private float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
