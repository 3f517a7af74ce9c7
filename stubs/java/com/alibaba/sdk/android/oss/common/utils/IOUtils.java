/* Stand-in for Aliyun OSS's IOUtils (com.alibaba.sdk.android.oss.common.utils): quiet close of streams
   that may be null (callers close in finally blocks). */
package com.alibaba.sdk.android.oss.common.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    public static void safeClose(OutputStream out) {
        close(out);
    }

    /** safeClose(InputStream) (obfuscated name) */
    public static void b(InputStream in) {
        close(in);
    }

    private static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
            // nothing left to do with a stream that fails to close
        }
    }
}
