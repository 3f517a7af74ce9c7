/* Stand-in for AMap's TraceOverlay (com.amap.api.trace): keeps its map and status. See the stubs
   README. */
package com.amap.api.trace;

import com.amap.api.maps.AMap;

public class TraceOverlay {
    private final AMap map;
    private int traceStatus;

    public TraceOverlay(AMap map) {
        this.map = map;
    }

    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }
}
