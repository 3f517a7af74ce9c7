/* Stand-in for AMap's TraceLocation (com.amap.api.trace): one raw point of a trace. See the stubs
   README. */
package com.amap.api.trace;

public class TraceLocation {
    double latitude;
    double longitude;
    float bearing;
    float speed;
    long time;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
