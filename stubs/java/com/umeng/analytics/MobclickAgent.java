/* Stand-in for Umeng's MobclickAgent (com.umeng.analytics): no analytics here; every call is a no-op. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void reportError(Context context, Throwable error) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void onKillProcess(Context context) {
    }
}
