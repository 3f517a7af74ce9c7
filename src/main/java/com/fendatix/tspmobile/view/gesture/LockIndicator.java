/* Small 3×3 preview of a pattern: the dots whose numbers are in the path are filled. */
package com.fendatix.tspmobile.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fendatix.commons.commonutils.DisplayUtil;

public class LockIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty so no dot is filled before setPath is called.
     */
    private String path = "";

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DisplayUtil.dip2px(1));
    }

    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 36 dp square unless the parent's spec overrides it.
        setMeasuredDimension(resolveSize(DisplayUtil.dip2px(36), widthMeasureSpec),
                resolveSize(DisplayUtil.dip2px(36), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid uses the smaller side and is anchored at the top-left, so in a view that is not
        // square it is not centred.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int node = 1; node <= 9; node++) {
            // Only which dots are in the path matters here, not their order.
            boolean on = path.contains(String.valueOf(node));
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? Color.parseColor("#41DE9A") : Color.parseColor("#CCCCCC"));
            // A radius of 0.3 cell makes each dot 60% of a cell across.
            canvas.drawCircle(cell * ((node - 1) % 3 + 0.5f), cell * ((node - 1) / 3 + 0.5f), cell * 0.3f, paint);
        }
    }
}
