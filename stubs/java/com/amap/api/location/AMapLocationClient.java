/* Stand-in for AMap's AMapLocationClient (com.amap.api.location): reports the device position that
   the run sets with setLocation (the start command's `locate` action). See the stubs README. */
package com.amap.api.location;

import android.content.Context;

import com.amap.api.StandIn;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    /** Accuracy reported with every fix, in metres. */
    private static final float ACCURACY = 10f;
    /** The device position {lat, lng} set by the run, or null while none is set. */
    private static double[] position;
    /** Clients between startLocation and stopLocation; each is told of every new position. */
    private static final List<AMapLocationClient> started = new ArrayList<>();

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /**
     * Sets the device position (set by the start command's `locate` action) and reports it to
     * every started client.
     */
    public static void setLocation(double lat, double lng) {
        position = new double[]{lat, lng};
        for (AMapLocationClient client : new ArrayList<>(started)) {
            client.deliver();
        }
    }

    /** The device loses its position: until the next setLocation, every fix is error 12. */
    public static void clearLocation() {
        position = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // One way of locating only: the position the run sets.
    }

    /**
     * Reports the current fix on the main looper (error 12 while the run has set no position),
     * then each position the run sets until stopLocation.
     */
    public void startLocation() {
        if (!started.contains(this)) {
            started.add(this);
        }
        deliver();
    }

    public void stopLocation() {
        started.remove(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        final AMapLocation fix = currentFix();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && started.contains(AMapLocationClient.this)) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    private static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("lbs");
        if (position == null) {
            fix.errorCode = 12;
            fix.errorInfo = "no fix: the run has set no position";
            return fix;
        }
        fix.setLatitude(position[0]);
        fix.setLongitude(position[1]);
        fix.setAccuracy(ACCURACY);
        fix.setTime(System.currentTimeMillis());
        fix.city = StandIn.nameAt(2, position[0], position[1]);
        return fix;
    }
}
