/* Bottom sheet over a map: the content (the children) sits maxOffset below the top when OPENED
   and slides out of sight at the bottom on EXIT. The user drags it between the two; touches above
   it reach the views underneath. */
package com.fendatix.tspmobile.view.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, EXIT
    }

    private int maxOffset;
    private Status status = Status.OPENED;
    /** Content top while dragged or animated; -1 when it rests at its status' place. */
    private float offset = -1;
    private ScrollStateListener listener;
    private ValueAnimator animator;
    private final int touchSlop;
    private boolean dragging;
    private float downY;
    private float downOffset;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Distance in px from the top of this layout to the top of the content when OPENED. */
    public void setMaxOffset(int px) {
        maxOffset = px;
        requestLayout();
    }

    public void setOnScrollChangedListener(ScrollStateListener listener) {
        this.listener = listener;
    }

    public Status getCurrentStatus() {
        return status;
    }

    public void scrollToOpen() {
        moveTo(Status.OPENED);
    }

    public void scrollToExit() {
        moveTo(Status.EXIT);
    }

    private float restTop(Status s, int height) {
        return s == Status.OPENED ? maxOffset : height;
    }

    private float currentTop(int height) {
        return offset >= 0 ? offset : restTop(status, height);
    }

    /** Slides the content to the target's place; the listener hears of it afterwards. */
    private void moveTo(final Status target) {
        if (animator != null) {
            animator.cancel();
        }
        if (getHeight() == 0) {
            // Not laid out yet: take the place at once, and report it once the caller is done.
            status = target;
            offset = -1;
            requestLayout();
            post(() -> finished(target));
            return;
        }
        animator = ValueAnimator.ofFloat(currentTop(getHeight()), restTop(target, getHeight())).setDuration(250);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    status = target;
                    offset = -1;
                    requestLayout();
                    finished(target);
                }
            }
        });
        animator.start();
    }

    private void finished(Status target) {
        if (listener != null) {
            listener.onScrollFinished(target);
        }
    }

    private void setOffset(float top) {
        offset = top;
        requestLayout();
        if (listener != null) {
            float range = Math.max(1, getHeight() - maxOffset);
            listener.onScrollProgressChanged(Math.min(1f, Math.max(0f, (top - maxOffset) / range)));
            listener.onChildScroll((int) top);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int visible = Math.max(0, getMeasuredHeight() - Math.round(currentTop(getMeasuredHeight())));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(visible, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentTop = Math.round(currentTop(bottom - top));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(0, contentTop, child.getMeasuredWidth(), contentTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Above the content the touch belongs to the views underneath (the map).
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() < currentTop(getHeight())) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Up drags the panel while it is below its open place; down drags it once the
                // list under the finger is at its top.
                boolean drag = dy < 0 ? currentTop(getHeight()) > maxOffset
                        : !canScrollUp(this, ev.getX(), ev.getY());
                if (Math.abs(dy) > touchSlop && drag) {
                    startDrag(ev.getY());
                    return true;
                }
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    startDrag(ev.getY());
                }
                if (dragging) {
                    float top = downOffset + ev.getY() - downY;
                    setOffset(Math.max(maxOffset, Math.min(getHeight(), top)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past a third of the way down the panel leaves; otherwise it springs back.
                    float moved = currentTop(getHeight()) - maxOffset;
                    moveTo(moved > (getHeight() - maxOffset) / 3f ? Status.EXIT : Status.OPENED);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(float y) {
        if (animator != null) {
            animator.cancel();
        }
        dragging = true;
        downOffset = currentTop(getHeight());
        downY = y;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /** Whether the view under (x, y), or one inside it, can still scroll its content up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float gx = x + group.getScrollX();
            float gy = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && gx >= child.getLeft() && gx < child.getRight()
                        && gy >= child.getTop() && gy < child.getBottom()) {
                    return canScrollUp(child, gx - child.getLeft(), gy - child.getTop());
                }
            }
        }
        return false;
    }

    public interface ScrollStateListener {
        /** The content came to rest at the status' place. */
        void onScrollFinished(Status status);

        /** While moving: 0 at the open place, 1 out of sight. */
        void onScrollProgressChanged(float percent);

        /** While moving: the content's top, in px from the top of this layout. */
        void onChildScroll(int currentY);
    }
}
