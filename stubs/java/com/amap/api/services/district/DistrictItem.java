/* Stand-in for AMap's DistrictItem (com.amap.api.services.district): a region of the stand-in's
   grid (see StandIn). See the stubs README. */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistrictItem {
    private final String name;
    private final String adcode;
    private final LatLonPoint center;
    private final String[] boundary;
    private final List<DistrictItem> subDistricts;

    DistrictItem(String name, String adcode, LatLonPoint center, String[] boundary, List<DistrictItem> subDistricts) {
        this.name = name;
        this.adcode = adcode;
        this.center = center;
        this.boundary = boundary;
        this.subDistricts = subDistricts;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /** Rings of "lng,lat" pairs joined by ";"; empty unless the query asked for the boundary. */
    public String[] districtBoundary() {
        return boundary;
    }

    /** The regions one level down (empty for a district). */
    public List<DistrictItem> getSubDistrict() {
        return new ArrayList<>(subDistricts);
    }
}
