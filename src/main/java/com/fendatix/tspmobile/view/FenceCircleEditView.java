/*
 * Extends an EditText so that, once it holds any text, it paints the suffix "km" just after that
 * text in a dark colour at 14dp. Every constructor builds the paint and its measuring rectangle
 * once, and each onDraw pass reuses them.
 */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

public class FenceCircleEditView extends EditText {

    Paint textPaint;
    Rect textBounds;

    public FenceCircleEditView(Context context) {
        super(context);
        initPaint(context);
    }

    public FenceCircleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public FenceCircleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public FenceCircleEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint(context);
    }

    private void initPaint(Context context) {
        textPaint = new Paint();
        textBounds = new Rect();
        textPaint.setColor(Color.parseColor("#151515"));
        // applyDimension converts 14dp into pixels, so at density 2.0 the text is 28 px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getText().toString();
        if (text.length() > 0) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The suffix x is the measured text width plus 30 px, so a value 40 px wide puts "km"
            // at x 70. The y position sits half a text height above the bottom edge.
            canvas.drawText("km", textBounds.width() + 30, getHeight() - textBounds.height() / 2, textPaint);
        }
    }
}
