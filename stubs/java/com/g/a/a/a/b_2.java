/* Stand-in for FingerprintIdentify (obfuscated com.g.a.a.a.b_2): one fake fingerprint sensor, with hardware
   and an enrolled finger, whose match the run decides through touch(boolean). Also backs
   com.fingerprint.identify.lib.core.FingerprintIdentifier. */
package com.g.a.a.a;

import android.content.Context;

import com.g.a.a.a.b.a.a_2;
import com.g.a.a.a.b.a.b;

public class b_2 {

    /** The instance identifying now (the device has one sensor). */
    private static b_2 active;

    private b listener;
    private int availableTimes;

    public b_2(Context context, a_2 exceptionListener) {
    }

    /** startIdentify: listens until a finger is presented (touch) or a() cancels. */
    public void a(int maxAvailableTimes, b identifyListener) {
        listener = identifyListener;
        availableTimes = maxAvailableTimes;
        active = this;
    }

    /** cancelIdentify */
    public void a() {
        listener = null;
        if (active == this) {
            active = null;
        }
    }

    /** isHardwareEnable */
    public boolean d() {
        return true;
    }

    /** isRegisteredFingerprint */
    public boolean e() {
        return true;
    }

    /** isFingerprintEnable */
    public boolean c() {
        return d() && e();
    }

    /**
     * Presents a finger to the sensor (called by the run or a test). A match ends identifying
     * with onSucceed; a mismatch reports onNotMatch with the tries left, and onFailed(false) once
     * none are left. Callbacks run on the caller's thread. Returns false if nothing was identifying.
     */
    public static boolean touch(boolean match) {
        b_2 sensor = active;
        if (sensor == null) {
            return false;
        }
        b l = sensor.listener;
        if (match) {
            sensor.a();
            l.a();
        } else if (--sensor.availableTimes > 0) {
            l.a(sensor.availableTimes);
        } else {
            sensor.a();
            l.a(false);
        }
        return true;
    }
}
