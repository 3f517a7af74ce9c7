/* Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder): a reverse geocode answers on
   the main looper with an address built from the point itself (names from the table of real places,
   else from the grid). See the stubs README. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.StandIn;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The address names the province, city and district holding the point (from the table of
     * real places, else the grid regions of StandIn) and the point's coordinates as the street;
     * the stand-in works in one datum, so the query's coordinate type changes nothing.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint p = query.point;
        double lat = p.getLatitude();
        double lng = p.getLongitude();
        StreetNumber street = new StreetNumber(StandIn.coordinateText(lat, lng), "");
        String[] place = Places.at(lat, lng);
        final RegeocodeAddress address = place != null
                ? new RegeocodeAddress(place[0], place[2], place[4], place[5], street)
                : new RegeocodeAddress(StandIn.nameAt(1, lat, lng), StandIn.nameAt(2, lat, lng),
                StandIn.nameAt(3, lat, lng), StandIn.codeAt(3, lat, lng), street);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
