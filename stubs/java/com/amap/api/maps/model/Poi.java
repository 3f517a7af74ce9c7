/* Stand-in for AMap's Poi (com.amap.api.maps.model): a place on the base map. The stand-in map
   shows no base-map places, so none is ever tapped. See the stubs README. */
package com.amap.api.maps.model;

public final class Poi {
    private final String name;
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate) {
        this.name = name;
        this.coordinate = coordinate;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
