/* On/off switch drawn as a rounded track with a round knob. A tap flips it and tells the
   OnToggleListener, unless an OnClickListener is set: then the click listener decides and the
   caller sets the state itself. Setting the state from code tells no listener. */
package com.fendatix.tspmobile.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fendatix.commons.commonutils.DisplayUtil;

public class ToggleButton extends View {

    private static final int ON_COLOR = Color.parseColor("#41DE9A");
    private static final int OFF_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Changes as soon as a setter runs, while knob may still be sliding toward it, so
     * getToggleStatus reports the new state during the animation.
     */
    private boolean toggleOn;
    /** Knob position, 0 = off (left) to 1 = on (right). */
    private float knob;
    /**
     * The running slide, kept so the next setter can cancel it before moving the knob again; null
     * until the first animated set.
     */
    private ValueAnimator animator;
    private OnToggleListener listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes a tap reach performClick even when no click listener is set, since the flip
        // happens there.
        setClickable(true);
    }

    public boolean getToggleStatus() {
        return toggleOn;
    }

    /** Sets the state, sliding the knob over. */
    public void setToggleStatus(boolean on) {
        toggleOn = on;
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the knob's current position rather than from 0 or 1, so reversing mid-slide
        // continues smoothly; for example, a knob at 0.4 turned off slides from 0.4 to 0 in the
        // full 200 ms.
        animator = ValueAnimator.ofFloat(knob, on ? 1f : 0f).setDuration(200);
        animator.addUpdateListener(a -> {
            knob = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Sets the state at once. */
    public void setToggleStatusWithoutAnim(boolean on) {
        // Cancels first; otherwise the running animation's update listener would overwrite knob on
        // its next frame.
        if (animator != null) {
            animator.cancel();
        }
        toggleOn = on;
        knob = on ? 1f : 0f;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // With a click listener set, only the normal click runs: the state is not flipped and the
        // toggle listener is not told.
        if (hasOnClickListeners()) {
            return super.performClick();
        }
        setToggleStatus(!toggleOn);
        if (listener != null) {
            listener.onToggleChanged(toggleOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50 × 30 dp; an exact or at-most spec from the parent overrides this through
        // resolveSize.
        setMeasuredDimension(resolveSize(DisplayUtil.dip2px(50), widthMeasureSpec),
                resolveSize(DisplayUtil.dip2px(30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2;
        track.set(0, 0, w, h);
        // The track colour follows the knob, so at 0.5 each channel sits halfway between the grey
        // and the green.
        paint.setColor(blend(OFF_COLOR, ON_COLOR, knob));
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = DisplayUtil.dip2px(2);
        // The knob centre runs from radius to w − radius; for example, with w 150 and h 90 the
        // radius is 45, so knob 0 gives 45 and knob 1 gives 105.
        float cx = radius + (w - 2 * radius) * knob;
        paint.setColor(Color.WHITE);
        // The 2 dp inset leaves a ring of track colour around the white knob.
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }

    /**
     * Linear per-channel mix that truncates each channel toward zero; f 0 gives from and f 1 gives
     * to, and the result is opaque because alpha is not carried over.
     */
    private static int blend(int from, int to, float f) {
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    public interface OnToggleListener {
        void onToggleChanged(boolean on);
    }
}
