/* Stand-in for FingerprintIdentify's identify listener (obfuscated com.g.a.a.a.b.a.b). */
package com.g.a.a.a.b.a;

public interface b {

    /** onSucceed: the finger matched. */
    void a();

    /** onNotMatch: the finger did not match; availableTimes tries are left. */
    void a(int availableTimes);

    /** onFailed: identifying stopped (no tries left, or the sensor locked). */
    void a(boolean isDeviceLocked);

    /** onStartFailedByDeviceLocked: the sensor is locked after too many tries. */
    void b();
}
