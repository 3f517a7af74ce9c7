/*
 * Turns a district's boundary strings into closed polygon paths on a worker thread, then posts a
 * PolygonPostRunnable to the main handler so the camera move and polygon adds run there. Each
 * string is one ring of "lon,lat" pairs separated by ";". If there are no strings, nothing is
 * posted.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.district.DistrictItem;
import com.fendatix.tspmobile.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

class DistrictBoundaryTask extends Thread {
    final CarFenceDistrictFragment fragment;
    final DistrictItem item;

    DistrictBoundaryTask(CarFenceDistrictFragment fragment, DistrictItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        final String[] polyStr = item.districtBoundary();                 //districtBoundary()返回出来的值是线的集合，有多个坐标点集合组成
        if (polyStr == null || polyStr.length == 0) {
            return;
        }
        final ArrayList<List<LatLng>> paths = new ArrayList<>();
        final ArrayList<PolygonOptions> polygonOptions = new ArrayList<>();
        final ArrayList<LatLng> boundaryPoints = new ArrayList<>();
        for (String aPolyStr : polyStr) {
            String[] lonLatStr = aPolyStr.split(";");
            PolygonOptions polygonOpt = new PolygonOptions();
            boolean isFirst = true;
            LatLng firstLatLng = null;
            List<LatLng> path = new ArrayList<>();
            // Latitude is the second value of each pair and longitude the first.
            for (String aLonLatStr : lonLatStr) {
                String[] split = aLonLatStr.split(",");
                if (isFirst) {
                    isFirst = false;
                    firstLatLng = new LatLng(Double.parseDouble(split[1]),
                            Double.parseDouble(split[0]));    //为了构造闭合曲线，存储首坐标点
                }
                path.add(new LatLng(Double.parseDouble(split[1]),
                        Double.parseDouble(split[0])));
            }
            // Repeating the first point closes the ring: "1,2;3,4" becomes (2,1), (4,3), (2,1).
            if (firstLatLng != null) {
                path.add(firstLatLng);
            }
            polygonOpt.strokeWidth(1.0f).strokeColor(fragment.fillColor).fillColor(fragment.fillColor);
            paths.add(path);
            polygonOptions.add(polygonOpt);
            // Points from all rings are gathered so that the camera can fit every ring together.
            boundaryPoints.addAll(path);
        }
        AppApplication.getMainHandler().post(PolygonPostRunnable.create(this, boundaryPoints, paths, polygonOptions));
    }

    /**
     * Runs on the main thread. The camera moves first, then one polygon is added per path; paths
     * and polygonOptions are matched by index.
     */
    final void addPolygons(ArrayList<LatLng> boundaryPoints, ArrayList<List<LatLng>> paths, ArrayList<PolygonOptions> polygonOptions) {
        fragment.moveCameraToBounds(boundaryPoints);
        Log.v("test", "" + boundaryPoints.size());
        for (int i = 0; i < paths.size(); i++) {
            fragment.aMap.addPolygon(polygonOptions.get(i)).setPoints(paths.get(i));
        }
    }
}
