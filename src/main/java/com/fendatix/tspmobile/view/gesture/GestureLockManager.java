/* Puts a GestureDrawView into a container. In setting mode each drawn pattern is handed to
   onGestureInput; in checking mode it is compared with the saved pattern. */
package com.fendatix.tspmobile.view.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GestureLockManager {

    private final GestureDrawView drawView;
    private final Runnable clearTask;
    private boolean clearPending;

    public GestureLockManager(Context context, boolean verifyMode, String savedPath,
                              GestureDrawView.GestureLockListener listener) {
        drawView = new GestureDrawView(context, verifyMode, savedPath, listener);
        clearTask = () -> {
            clearPending = false;
            drawView.clear();
        };
        drawView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && clearPending) {
                drawView.removeCallbacks(clearTask);
                clearTask.run();
            }
            return false;
        });
    }

    public void setParentView(FrameLayout parent) {
        parent.addView(drawView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Wipes the drawn pattern after delayMs. */
    public void clearGesture(long delayMs) {
        drawView.removeCallbacks(clearTask);
        clearPending = true;
        drawView.postDelayed(clearTask, delayMs);
    }
}
