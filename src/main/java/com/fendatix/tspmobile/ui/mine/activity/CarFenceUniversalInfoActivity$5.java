/*
 * Turns an AMap district's boundary text into map polygons on a worker thread, then draws them on
 * the main thread. run splits each boundary string into points, closes each ring and styles it
 * with the activity's districtColor, while collecting every point in one list.
 * drawDistrictPolygons then fits the camera to all of those points and adds one polygon per ring
 * to activity.aMap.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.district.DistrictItem;
import com.fendatix.tspmobile.app.AppApplication;

import java.util.ArrayList;

class CarFenceUniversalInfoActivity$5 extends Thread {
                final CarFenceUniversalInfoActivity activity;
                final DistrictItem item;

                CarFenceUniversalInfoActivity$5(CarFenceUniversalInfoActivity activity, DistrictItem item) {
                    super();
                    this.activity = activity;
                    this.item = item;
                }

                @Override
                public void run() {
                    //获取行政区域边界坐标点
                    String[] disString = item.districtBoundary();
                    // A district with no boundary text returns quietly, so the camera stays where
                    // onDistrictSearched moved it.
                    if (disString == null || disString.length == 0) {
                        return;
                    }
                    String[] sl;
                    ArrayList<ArrayList<LatLng>> listDis = new ArrayList<>();
                    ArrayList<PolygonOptions> polygonOptions1 = new ArrayList<>();
                    ArrayList<LatLng> listAllDis = new ArrayList<>();
                    for (String aDisString : disString) {
                        // Each boundary string is one ring. Its points are separated by ";" and
                        // each point is two comma-separated numbers.
                        sl = aDisString.split(";");
                        PolygonOptions polygonOptions = new PolygonOptions();
                        ArrayList<LatLng> listSl = new ArrayList<>();
                        LatLng firstPoint = null;
                        boolean isFirstLatLng = true;
                        for (String aSl : sl) {
                            LatLng latlnt;
                            String[] lnarr = aSl.split(",");
                            if (isFirstLatLng) {
                                isFirstLatLng = false;
                                // The first number is used as longitude and the second as
                                // latitude, so "116.4,39.9" becomes LatLng(39.9, 116.4).
                                firstPoint = new LatLng(Double.parseDouble(lnarr[1]), Double.parseDouble(lnarr[0]));
                            }
                            latlnt = new LatLng(Double.parseDouble(lnarr[1]), Double.parseDouble(lnarr[0]));
                            listSl.add(latlnt);
                        }
                        // Adding the first point again closes the ring, so a string of 3 points
                        // yields 4 LatLngs.
                        if (firstPoint != null) {
                            listSl.add(firstPoint);
                        }
                        polygonOptions.strokeWidth(1)
                                .strokeColor(activity.districtColor)
                                .fillColor(activity.districtColor);
                        listDis.add(listSl);
                        polygonOptions1.add(polygonOptions);
                        listAllDis.addAll(listSl);
                    }
                    // The map calls are posted to the main handler rather than made on this
                    // thread, so the polygons are added on the UI thread once parsing is done.
                    AppApplication.getMainHandler().post(() -> drawDistrictPolygons(listAllDis, listDis, polygonOptions1));
                }

                void drawDistrictPolygons(ArrayList<LatLng> listAllDis, ArrayList<ArrayList<LatLng>> listDis, ArrayList<PolygonOptions> polygonOptions) {
                    activity.fitCameraAnimated(listAllDis);
                    Log.v("test", listAllDis.size() + "");
                    for (int i = 0; i < listDis.size(); i++) {
                        // listDis and the options list were filled in the same loop, so index i
                        // pairs each ring with its own styling.
                        activity.aMap.addPolygon(polygonOptions.get(i)).setPoints(listDis.get(i));
                    }
                }
            }
