// Standard Base64 (no line breaks) over android.util.Base64.
package com.fendatix.commons.security;

public class Base64 {

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.NO_WRAP);
    }
}
