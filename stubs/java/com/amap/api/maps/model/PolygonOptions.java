/* Stand-in for AMap's PolygonOptions (com.amap.api.maps.model). See the stubs README. */
package com.amap.api.maps.model;

/**
 * Only stored; AMap draws the polygon with these.
 */
public final class PolygonOptions {
    int fillColor;
    int strokeColor;
    float strokeWidth;

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
