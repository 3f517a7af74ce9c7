/* Four-box PIN field: an EditText that takes up to four characters (typed by the app's own
   keyboard) and draws each one in its own box. */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fendatix.commons.commonutils.DisplayUtil;

public class PinView extends EditText {

    private static final int BOX_COUNT = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The LengthFilter caps the text at BOX_COUNT characters, so onDraw never has more
        // characters than boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        // With the cursor, the long-press menu and the background removed, the boxes drawn in
        // onDraw are all the user sees.
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(DisplayUtil.dip2px(1));
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(DisplayUtil.dip2px(22));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The boxes are square: as tall as they are wide, at most 48 dp.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, with a 30 px gap and a 144 px cap, a width of 400 gives a side of (400 -
        // 90) / 4 = 77.
        int side = Math.min(DisplayUtil.dip2px(48), (width - gap() * (BOX_COUNT - 1)) / BOX_COUNT);
        // resolveSize keeps the wanted height within the parent's limit.
        setMeasuredDimension(width, resolveSize(side + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side is worked out again from the real size, because the parent may have granted a
        // height other than the one asked for.
        int side = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - gap() * (BOX_COUNT - 1)) / BOX_COUNT);
        // Half of the width left over goes to each side, which centres the row of boxes.
        float left = (getWidth() - side * BOX_COUNT - gap() * (BOX_COUNT - 1)) / 2f;
        float top = getPaddingTop();
        CharSequence text = getText();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < BOX_COUNT; i++) {
            box.set(left, top, left + side, top + side);
            canvas.drawRect(box, boxPaint);
            if (i < text.length()) {
                // ascent is negative, so this baseline puts each glyph's middle at the box's
                // centre.
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
            left += side + gap();
        }
    }

    /**
     * The gap is converted from dp on each call, and measuring and drawing both use it.
     */
    private int gap() {
        return DisplayUtil.dip2px(10);
    }
}
