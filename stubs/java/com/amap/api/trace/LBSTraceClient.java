/* Stand-in for AMap's LBSTraceClient (com.amap.api.trace): trace correction needs AMap's servers, so
   the stand-in answers with the points as given. See the stubs README. */
package com.amap.api.trace;

import android.content.Context;

import com.amap.api.StandIn;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {
    }

    /**
     * Calls onFinished on the main looper with the points unchanged (the stand-in works in one
     * datum, whatever the coordinate type), the polyline's length in metres and no waiting time.
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType,
                                    final TraceListener listener) {
        final List<LatLng> points = new ArrayList<>();
        double length = 0;
        for (TraceLocation location : locations) {
            if (!points.isEmpty()) {
                LatLng last = points.get(points.size() - 1);
                length += StandIn.distance(last.latitude, last.longitude, location.latitude, location.longitude);
            }
            points.add(new LatLng(location.latitude, location.longitude));
        }
        final int distance = (int) Math.round(length);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(lineID, points, distance, 0);
            }
        });
    }
}
