/* Stand-in for AMap's LocationSource (com.amap.api.maps): the app's own source of my-location
   fixes. See the stubs README. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
