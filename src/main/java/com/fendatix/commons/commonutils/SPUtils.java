// SharedPreferences helpers, all in one preferences file.
package com.fendatix.commons.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static final String PREFS_NAME = "commons_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * "" when the key is absent.
     */
    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Reads a boolean that defaults to true (first-run flags).
     */
    public static boolean getMySharedBooleanDataDefault(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }
}
