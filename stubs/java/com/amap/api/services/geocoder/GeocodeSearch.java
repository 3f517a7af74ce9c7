/* Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder): a reverse geocode answers on
   the main looper with an address built from the point itself. See the stubs README. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.StandIn;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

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
     * The address names the grid regions holding the point (see StandIn) and the point's
     * coordinates as the street; the stand-in works in one datum, so the query's coordinate type
     * changes nothing.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint p = query.point;
        double lat = p.getLatitude();
        double lng = p.getLongitude();
        final RegeocodeAddress address = new RegeocodeAddress(StandIn.nameAt(1, lat, lng),
                StandIn.nameAt(2, lat, lng), StandIn.nameAt(3, lat, lng), StandIn.codeAt(3, lat, lng),
                new StreetNumber(StandIn.coordinateText(lat, lng), ""));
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
