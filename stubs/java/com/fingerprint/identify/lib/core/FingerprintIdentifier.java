/* Stand-in for FingerprintIdentify (com.fingerprint.identify.lib.core): the same fake sensor as
   com.g.a.a.a.b_2, under real-style names; a finger is presented with b_2.touch(boolean). */
package com.fingerprint.identify.lib.core;

import android.content.Context;

import com.fingerprint.identify.lib.core.base.FingerprintCallbacks;
import com.g.a.a.a.b_2;

public class FingerprintIdentifier {

    private final b_2 sensor;

    public FingerprintIdentifier(Context context, final FingerprintCallbacks.ExceptionListener exceptionListener) {
        sensor = new b_2(context, exceptionListener::onException);
    }

    /**
     * Always true, since the fake sensor reports hardware and an enrolled finger; the real library
     * asks the device, and hasEnrolledFingerprints and isFingerprintEnabled below are fixed at
     * true the same way.
     */
    public boolean isHardwareSupported() {
        return sensor.d();
    }

    public boolean hasEnrolledFingerprints() {
        return sensor.e();
    }

    public boolean isFingerprintEnabled() {
        return sensor.c();
    }

    public void startIdentify(int maxAvailableTimes, final FingerprintCallbacks.IdentifyListener listener) {
        sensor.a(maxAvailableTimes, new com.g.a.a.a.b.a.b() {
            @Override
            public void a() {
                listener.onVerifySuccess();
            }

            @Override
            public void a(int availableTimes) {
                listener.onVerifyRetry(availableTimes);
            }

            @Override
            public void a(boolean isDeviceLocked) {
                listener.onVerifyCancelled(isDeviceLocked);
            }

            @Override
            public void b() {
                listener.onTooManyAttempts();
            }
        });
    }

    public void cancelIdentify() {
        sensor.a();
    }
}
