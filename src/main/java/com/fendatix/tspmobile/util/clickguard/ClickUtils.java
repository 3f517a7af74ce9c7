/* Per-view guard against rapid repeat taps. Each method keeps the time of the last accepted tap
   of every view and reports true ("too fast, drop it") for a tap inside its window. */
package com.fendatix.tspmobile.util.clickguard;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ClickUtils {

    private static final long FAST_CLICK_MS = 500;
    private static final long FAST_DOUBLE_CLICK_MS = 1000;

    private static final Map<View, Long> lastClicks = new WeakHashMap<>();
    private static final Map<View, Long> lastDoubleClicks = new WeakHashMap<>();

    public static boolean isFastClick(View view) {
        return isTooSoon(lastClicks, view, FAST_CLICK_MS);
    }

    public static boolean isFastDoubleClick(View view) {
        return isTooSoon(lastDoubleClicks, view, FAST_DOUBLE_CLICK_MS);
    }

    private static synchronized boolean isTooSoon(Map<View, Long> last, View view, long window) {
        long now = SystemClock.elapsedRealtime();
        Long before = last.get(view);
        if (before != null && now - before < window) {
            return true;
        }
        last.put(view, now);
        return false;
    }
}
