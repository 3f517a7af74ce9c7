/* Ripple: rings that grow from the centre and fade out, while started. */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.fendatix.commons.commonutils.DisplayUtil;

public class DiffuseView extends View {

    /**
     * Each ring takes RING_MS to grow from the centre to the edge, and the RINGS rings are spread
     * evenly over that period.
     */
    private static final long RING_MS = 2000;
    private static final int RINGS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * startTime is the uptime when start() ran, and every ring's phase is measured from it.
     */
    private long startTime;
    private boolean running;

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtil.dip2px(2));
    }

    public void start() {
        // The guard stops a second start() from resetting the phases of rings already on screen.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The largest ring fits within the shorter side of the view.
        float maxRadius = Math.min(cx, cy);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // Each ring starts a third of a period after the one before.
            long t = elapsed - i * RING_MS / RINGS;
            // A ring whose delay hasn't passed yet is skipped, so after start() the rings appear
            // one after another.
            if (t < 0) {
                continue;
            }
            // For example, t = 2500 ms gives f = 0.25, so the ring has a quarter of maxRadius and
            // alpha 191.
            float f = (t % RING_MS) / (float) RING_MS;
            paint.setColor(Color.argb((int) (255 * (1 - f)), 0x41, 0xDE, 0x9A));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
        // This asks for the next frame, so the animation runs until stop() makes onDraw return
        // early.
        postInvalidateOnAnimation();
    }
}
