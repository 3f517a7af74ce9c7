/* Click listener that passes on at most one tap per window to onDebouncedClick. */
package com.fendatix.tspmobile.util.clickguard;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final long WINDOW_MS = 500;

    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < WINDOW_MS) {
            return;
        }
        lastClick = now;
        onDebouncedClick(v);
    }

    protected abstract void onDebouncedClick(View v);
}
