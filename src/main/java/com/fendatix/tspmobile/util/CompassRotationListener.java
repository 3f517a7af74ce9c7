/*
 * Rotates a map marker to follow the device heading. After start registers it for the orientation
 * sensor, each reading is corrected for screen rotation and folded into the range -180 to 180.
 * Applied updates are limited to one per 100 ms, and changes under 3 degrees are ignored. Call
 * stop to unregister the listener.
 */
package com.fendatix.tspmobile.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class CompassRotationListener implements SensorEventListener {
    private SensorManager sensorManager;
    private Context context;
    private Sensor sensor;
    private Marker marker;
    private float lastAngle;
    private long lastUpdateTime = 0;
    /**
     * Minimum gap in milliseconds between two applied headings; readings that arrive inside it are
     * dropped before any work.
     */
    private final int minUpdateInterval = 100;

    public CompassRotationListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void start() {
        sensorManager.registerListener(this,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    public void stop() {
        sensorManager.unregisterListener(this, sensor);
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    @SuppressWarnings("deprecation")
    public void onSensorChanged(SensorEvent event) {
        if (System.currentTimeMillis() - lastUpdateTime < minUpdateInterval) {
            return;
        }
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ORIENTATION:
                int displayRotation = getDisplayRotation(this.context);
                // Example: a heading of 350 at rotation 0 gives 350, which the check below turns
                // into -10. A heading of 10 at 270-degree rotation adds -90 and stays -80, because
                // Java's remainder keeps the sign.
                float angle = (event.values[0] + displayRotation) % 360;
                if (angle > 180) {
                    angle -= 360;
                } else if (angle < -180) {
                    angle += 360;
                }
                if (Math.abs(lastAngle - angle) < 3) {
                    return;
                }
                // A NaN angle passes the 3-degree check, since comparisons with NaN are false, and
                // is stored as 0.
                lastAngle = Float.isNaN(angle) ? 0 : angle;
                if (marker != null) {
                    // The marker receives 360 minus the heading, so -10 becomes 370.
                    marker.setRotateAngle(360 - lastAngle);
                }
                // The timestamp advances only when a heading is applied, so skipped small changes
                // do not restart the 100 ms window.
                lastUpdateTime = System.currentTimeMillis();
        }
    }

    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_0: {
                return 0;
            }

            case Surface.ROTATION_90: {
                return 90;
            }

            case Surface.ROTATION_180: {
                return 180;
            }

            case Surface.ROTATION_270: {
                // A 270-degree rotation is reported as -90, which keeps the sum above within one
                // turn. Unknown rotation values fall through to 0.
                return -90;
            }
        }

        return 0;
    }
}
