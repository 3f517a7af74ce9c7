/* Stand-in for FingerprintIdentify's callbacks (com.fingerprint.identify.lib.core.base). */
package com.fingerprint.identify.lib.core.base;

public class FingerprintCallbacks {

    public interface IdentifyListener {

        void onVerifySuccess();

        void onVerifyRetry(int availableTimes);

        void onVerifyCancelled(boolean isDeviceLocked);

        void onTooManyAttempts();
    }

    public interface ExceptionListener {

        void onException(Throwable throwable);
    }
}
