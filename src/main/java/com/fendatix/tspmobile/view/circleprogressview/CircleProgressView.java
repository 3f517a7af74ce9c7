/* Progress ring with the percentage in its middle; the progress (0-100) can be animated. */
package com.fendatix.tspmobile.view.circleprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fendatix.commons.commonutils.DisplayUtil;

public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Not clamped; onDraw sweeps 3.6 degrees per unit and prints the number as it is.
     */
    private int progress;
    private ValueAnimator animator;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // onDraw insets the oval by half of this width so the stroke stays inside the view.
        ringPaint.setStrokeWidth(DisplayUtil.dip2px(4));
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#41DE9A"));
        textPaint.setTextSize(DisplayUtil.dip2px(16));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** Moves the progress from its current value to {@code to} in durationMs, evenly. */
    public void animateProgressTo(int to, int durationMs) {
        cancelAnimation();
        // Runs from the progress currently shown, as whole numbers, after any earlier animation
        // has been stopped.
        animator = ValueAnimator.ofInt(progress, to).setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame goes through setProgress, which redraws.
        animator.addUpdateListener(a -> setProgress((int) a.getAnimatedValue()));
        animator.start();
    }

    /** Stops a running animation where it is. */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cleared so a later cancel or animateProgressTo skips the cancel call.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // The ring fits the smaller side and is centred; for example, in a 200 × 120 view with a 4
        // px stroke the oval is (42, 2, 158, 118).
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#41DE9A"));
        // Starts at 12 o'clock (−90°) and sweeps clockwise; a progress of 25 gives 360 × 25 / 100
        // = 90°.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the text's vertical middle sits on the ring's centre; ascent is
        // negative, so the result lies below centerY.
        canvas.drawText(progress + "%", oval.centerX(), oval.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
