/* Stand-in for AMap's AMapLocation (com.amap.api.location): an android Location with a city and an
   error code. See the stubs README. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a fix; 12 when the run has set no position. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
