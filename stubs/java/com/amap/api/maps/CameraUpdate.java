/* Stand-in for AMap's CameraUpdate (com.amap.api.maps): a change to apply to the map's camera. See
   the stubs README. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this change, on a map view of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition camera, int width, int height);
}
