/* List row with a hidden menu: the first child is the row, the others are menu buttons laid out
   to its right, revealed by swiping the row to the left. */
package com.fendatix.tspmobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

/**
 * The group's scrollX holds the menu state: 0 means closed and menuWidth means fully open. The row
 * and its buttons move together because the whole group scrolls.
 */
public class SwipeMenuView extends ViewGroup {

    /** The row whose menu is open, when only one may be open at a time. */
    private static WeakReference<SwipeMenuView> openRow;

    /**
     * smoothTo starts the scroller, and computeScroll applies its offsets frame by frame.
     */
    private final Scroller scroller;
    /**
     * A move must go past this distance before it counts as a swipe.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean singleOpen;
    /**
     * menuWidth is the sum of the visible buttons' widths, set in onMeasure. It is the upper bound
     * for scrollX.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * lastX is the x of the previous move, so each move scrolls only by the distance since then.
     */
    private float lastX;
    /**
     * dragging is true once a swipe has been recognised in the current gesture.
     */
    private boolean dragging;

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            // Turning the swipe off snaps the row shut without animation.
            scrollTo(0, 0);
        }
    }

    /** When true, opening this row's menu closes the one open in another row. */
    public SwipeMenuView a(boolean onlyOneOpen) {
        singleOpen = onlyOneOpen;
        return this;
    }

    /** Same as setSwipeEnable, for chaining. */
    public SwipeMenuView b(boolean enable) {
        setSwipeEnable(enable);
        return this;
    }

    /** Slides the row back over its menu. */
    public void closeMenu() {
        smoothTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // The row is measured again exactly, so it fills the group's resolved width and height.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                // A button's width comes from its layout params against the group's spec, and its
                // height is forced to the row's height.
                int w = getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width);
                menu.measure(w, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += menu.getMeasuredWidth();
            }
        }
        // The group is only as wide as the row, so the buttons lie past its right edge until it
        // scrolls.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // The children sit side by side from x 0, which puts the buttons just right of the
                // row.
                child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // When singleOpen is set, a new touch on any other row closes the row recorded in
                // openRow.
                if (singleOpen && openRow != null && openRow.get() != null && openRow.get() != this) {
                    openRow.get().closeMenu();
                }
                // A tap on the row while its menu is open only closes the menu.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // For example, with a width of 1000 and scrollX 200, taps at x below 800 hit
                    // the row. Returning true sends the rest of the gesture to onTouchEvent, whose
                    // UP without a drag closes the menu.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Horizontal movement must beat vertical movement, so vertical drags stay with the
                // parent list.
                if (swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // This keeps the parent list from taking the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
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
                // Taking the down event makes sure the MOVE and UP events that follow arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // This branch covers gestures that came here directly, without passing through
                // interception. Only the slop is tested here, not the vertical distance.
                if (!dragging && swipeEnable && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises scrollX, which is then clamped to 0 through
                    // menuWidth. For example, scrollX 50 with lastX 300 and x 280 gives 70.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Open when more than half of the menu shows, otherwise close.
                    smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                } else {
                    // A tap without a drag closes the menu. For a row already closed, this
                    // animates from 0 to 0.
                    closeMenu();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        // Stopping the running animation first makes the new one start from the current scroll.
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        if (x > 0) {
            // Only opening records the row. Closing leaves openRow as it was, so a later touch
            // elsewhere may close an already closed row.
            openRow = new WeakReference<>(this);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the scroller's offset and asks for another frame until the
            // scroller finishes.
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
