/* 3×3 pattern pad. The user joins dots with one stroke; the pattern is the String of the dot
   numbers in order ("1" top left to "9" bottom right), e.g. "1235". It stays drawn (red after a
   failed check) until GestureLockManager.clearGesture. */
package com.fendatix.tspmobile.view.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.fendatix.commons.commonutils.DisplayUtil;

public class GestureDrawView extends View {

    private static final int OK_COLOR = Color.parseColor("#41DE9A");
    private static final int ERROR_COLOR = Color.parseColor("#C70C1E");

    /**
     * Decides in finish whether a pattern is handed over or compared with savedPath.
     */
    private final boolean verifyMode;
    private final String savedPath;
    private final GestureLockListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Digits 1–9, each at most once, because addNode skips dots already in the path.
     */
    private final StringBuilder path = new StringBuilder();
    /**
     * True from the first touch until the finger lifts; onDraw uses it to draw the line that
     * follows the finger.
     */
    private boolean drawing;
    private boolean error;
    private float fingerX;
    private float fingerY;

    GestureDrawView(Context context, boolean verifyMode, String savedPath, GestureLockListener listener) {
        super(context);
        this.verifyMode = verifyMode;
        this.savedPath = savedPath;
        this.listener = listener;
        // The same width is used for the joining lines and for the outlines of dots that are not
        // lit.
        paint.setStrokeWidth(DisplayUtil.dip2px(3));
    }

    void clear() {
        path.setLength(0);
        drawing = false;
        error = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified height the width is used, so the pad is a square sized by the
        // smaller side.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? w : MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(w, h);
        setMeasuredDimension(side, side);
    }

    /**
     * Uses only the width, which onMeasure makes equal to the height.
     */
    private float cell() {
        return getWidth() / 3f;
    }

    /**
     * Turns a dot number into a column and row; dot 5 gives (4 % 3, 4 / 3) = (1, 1), so its centre
     * is at 1.5 cells on each axis, and dot 7 is in column 0, row 2.
     */
    private float centerX(int node) {
        return cell() * ((node - 1) % 3 + 0.5f);
    }

    private float centerY(int node) {
        return cell() * ((node - 1) / 3 + 0.5f);
    }

    /** The dot under (x, y), or 0. */
    private int nodeAt(float x, float y) {
        // The touch radius is 0.3 of a cell, larger than the 0.12 drawn dot; for example, a 300 px
        // pad has 100 px cells, a 30 px hit radius and 12 px dots.
        float hit = cell() * 0.3f;
        for (int node = 1; node <= 9; node++) {
            if (Math.hypot(x - centerX(node), y - centerY(node)) < hit) {
                return node;
            }
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch wipes the previous pattern, including its red error state, before
                // the first dot is taken.
                clear();
                drawing = true;
                addNode();
                break;
            case MotionEvent.ACTION_MOVE:
                addNode();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                invalidate();
                // A stroke that touched no dot reports nothing.
                if (path.length() > 0) {
                    finish(path.toString());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without being reported.
                clear();
                break;
        }
        invalidate();
        return true;
    }

    private void addNode() {
        int node = nodeAt(fingerX, fingerY);
        // Only dots the finger actually enters are added, so a dot passed over in between is
        // skipped; a repeated dot is ignored, and indexOf works because each dot is a single
        // digit.
        if (node != 0 && path.indexOf(String.valueOf(node)) < 0) {
            path.append(node);
        }
    }

    private void finish(String pattern) {
        if (!verifyMode) {
            listener.onGestureInput(pattern);
        } else if (pattern.equals(savedPath)) {
            listener.onCheckSuccess();
        } else {
            // Stays red until clear runs, either on the next touch or through the manager.
            error = true;
            invalidate();
            listener.onCheckFail();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = error ? ERROR_COLOR : OK_COLOR;
        float radius = cell() * 0.12f;
        for (int node = 1; node <= 9; node++) {
            boolean on = path.indexOf(String.valueOf(node)) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? color : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(centerX(node), centerY(node), radius, paint);
        }
        paint.setColor(color);
        // Joins consecutive dots; subtracting '0' turns each digit character back into its dot
        // number.
        for (int i = 1; i < path.length(); i++) {
            int from = path.charAt(i - 1) - '0';
            int to = path.charAt(i) - '0';
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        // The line from the last dot to the finger is drawn only while the finger is down.
        if (drawing && path.length() > 0) {
            int last = path.charAt(path.length() - 1) - '0';
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
    }

    public interface GestureLockListener {
        /** Setting mode: the pattern just drawn. */
        void onGestureInput(String path);

        /** Checking mode: the pattern matches the saved one. */
        void onCheckSuccess();

        /** Checking mode: it doesn't. */
        void onCheckFail();
    }
}
