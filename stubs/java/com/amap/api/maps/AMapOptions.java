/* Stand-in for AMap's AMapOptions (com.amap.api.maps): the logo position constant. See the stubs
   README. */
package com.amap.api.maps;

public final class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;

    private AMapOptions() {
    }
}
