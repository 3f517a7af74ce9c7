/* Stand-in for FingerprintIdentify's exception listener (obfuscated com.g.a.a.a.b.a.a_2). */
package com.g.a.a.a.b.a;

public interface a_2 {

    /** onCatchException */
    void a(Throwable throwable);
}
