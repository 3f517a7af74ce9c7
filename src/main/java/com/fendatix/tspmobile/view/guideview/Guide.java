/* A shown guide step: an overlay on the activity's content that dims everything except a hole
   around the target view and holds the builder's components beside the hole. */
package com.fendatix.tspmobile.view.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.fendatix.commons.commonutils.DisplayUtil;

public class Guide {

    private final GuideBuilder builder;
    /**
     * When true, the back key dismisses the guide.
     */
    private boolean cancelable = true;
    /**
     * Set only while the guide is shown; dismiss uses it to ignore a second call.
     */
    private Overlay overlay;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** When true (the default), the back key dismisses the guide. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show(Activity activity) {
        // Adding the overlay last to the activity's content frame puts it above all the existing
        // content.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        overlay = new Overlay(activity, content);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Focus lets the back key reach the overlay's dispatchKeyEvent, which needs the
        // setFocusableInTouchMode call in the Overlay constructor.
        overlay.requestFocus();
        // A value of 0 means no enter animation.
        if (builder.enterAnimation != 0) {
            overlay.startAnimation(AnimationUtils.loadAnimation(activity, builder.enterAnimation));
        }
        if (builder.guideListener != null) {
            builder.guideListener.onShown();
        }
    }

    public void dismiss() {
        // Makes a repeated dismiss do nothing, so onDismiss is reported once per show.
        if (overlay == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.guideListener != null) {
            builder.guideListener.onDismiss();
        }
    }

    private class Overlay extends FrameLayout {

        /**
         * About 80% opaque black over everything outside the hole.
         */
        private final Paint dimPaint = new Paint();
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        private final ViewGroup content;

        Overlay(Context context, ViewGroup content) {
            super(context);
            this.content = content;
            setWillNotDraw(false);
            // The hole is cleared out of the dim layer, which needs an offscreen layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dimPaint.setColor(0xCC000000);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setFocusableInTouchMode(true);
            // Component views are made once, when the overlay is built; each is tagged with its
            // component so onLayout can read its anchor, gravity and offsets.
            for (GuideBuilder.Component component : builder.components) {
                View view = component.getView(context, this);
                view.setTag(component);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * Recomputed on every layout from the target's current bounds, converted into the
         * coordinates of the content frame that the overlay fills, then moved by the builder's px
         * offsets.
         */
        private void updateHole() {
            Rect r = new Rect();
            builder.targetView.getDrawingRect(r);
            content.offsetDescendantRectToMyCoords(builder.targetView, r);
            hole.set(r);
            hole.offset(builder.offsetX, builder.offsetY);
            if (builder.shape == GuideBuilder.SHAPE_CIRCLE) {
                // The circle encloses the longer side; for example, a 200 × 80 rectangle centred
                // at (100, 40) becomes a square from (0, −60) to (200, 140).
                float radius = Math.max(hole.width(), hole.height()) / 2;
                hole.set(hole.centerX() - radius, hole.centerY() - radius,
                        hole.centerX() + radius, hole.centerY() + radius);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Replaces FrameLayout's placement entirely, using the sizes measured by FrameLayout;
            // any layout gravity on the children is ignored.
            updateHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                GuideBuilder.Component c = (GuideBuilder.Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (c.getAnchor()) {
                    case GuideBuilder.Component.ANCHOR_LEFT:
                        // On the left, the child's right edge touches the hole's left edge; the
                        // right anchor below starts at the hole's right edge.
                        x = (int) hole.left - w;
                        y = alignVertical(c.getGravity(), h);
                        break;
                    case GuideBuilder.Component.ANCHOR_RIGHT:
                        x = (int) hole.right;
                        y = alignVertical(c.getGravity(), h);
                        break;
                    case GuideBuilder.Component.ANCHOR_TOP:
                        x = alignHorizontal(c.getGravity(), w);
                        // Above the hole, the child's bottom edge touches the hole's top.
                        y = (int) hole.top - h;
                        break;
                    // Covers ANCHOR_BOTTOM and any anchor value not listed above.
                    default:
                        x = alignHorizontal(c.getGravity(), w);
                        y = (int) hole.bottom;
                        break;
                }
                // The component offsets are in dp and are added after anchoring, so they can push
                // a view past the hole or off the screen.
                x += DisplayUtil.dip2px(c.getOffsetX());
                y += DisplayUtil.dip2px(c.getOffsetY());
                child.layout(x, y, x + w, y + h);
            }
        }

        private int alignHorizontal(int gravity, int w) {
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    return (int) hole.left;
                case Gravity.RIGHT:
                    return (int) hole.right - w;
                default:
                    // Centres on the hole; for example, a hole centred at x 150 and a view 100
                    // wide give x 100.
                    return (int) hole.centerX() - w / 2;
            }
        }

        private int alignVertical(int gravity, int h) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    return (int) hole.top;
                case Gravity.BOTTOM:
                    return (int) hole.bottom - h;
                default:
                    return (int) hole.centerY() - h / 2;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Dims the whole overlay, then the CLEAR paint punches the hole back to transparent so
            // the activity shows through it.
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (builder.shape == GuideBuilder.SHAPE_CIRCLE) {
                canvas.drawOval(hole, holePaint);
            } else {
                // The builder's radius is used as is, in px.
                canvas.drawRoundRect(hole, builder.radius, builder.radius, holePaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With autoDismiss set, every touch is consumed and the guide closes when the finger
            // lifts, so nothing underneath receives the gesture.
            if (builder.autoDismiss) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            // Returning false lets the touch pass on to the views under the overlay; component
            // views get the touch first if they handle it.
            return !builder.outsideTouchable;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Back is consumed on both press and release but dismisses only on release; when the
            // guide can't be cancelled, the key is passed on normally.
            if (cancelable && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
