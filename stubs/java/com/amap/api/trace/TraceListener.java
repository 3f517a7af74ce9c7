/* Stand-in for AMap's TraceListener (com.amap.api.trace). See the stubs README. */
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineID, String errorInfo);

    void onTraceProcessing(int lineID, int index, List<LatLng> segments);

    void onFinished(int lineID, List<LatLng> points, int distance, int waitingTime);
}
