// Logging wrapper over android.util.Log that can be switched off as a whole.
package com.fendatix.commons.commonutils;

import android.util.Log;

public class LogUtils {

    /**
     * Tag used by the overloads that take no tag.
     */
    private static final String TAG = "LogUtils";
    /**
     * Logging is on until logInit(false) is called, and the setting applies to every method here.
     */
    private static boolean enabled = true;

    /**
     * Turns all output on or off.
     */
    public static void logInit(boolean enable) {
        // Affects every later call from every caller, since the flag is static.
        enabled = enable;
    }

    public static void logd(Object msg) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /**
     * The tagged overloads pass the caller's tag on to Log unchanged.
     */
    public static void logd(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void loge(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Error output also stops when logging is off.
     */
    public static void loge(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * Info output uses the shared tag.
     */
    public static void logi(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void logi(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
