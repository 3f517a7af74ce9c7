/* Four-digit code field of PayPwdDialog: four boxes showing a dot per digit, typed on a
   PwdInputMethodView. The PayPwdListener hears of the fourth digit and of each deletion. */
package com.fendatix.tspmobile.view.numberKeyBoard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fendatix.commons.commonutils.DisplayUtil;

public class PayPwdView extends View {

    private static final int LENGTH = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final StringBuilder input = new StringBuilder();
    private PayPwdListener listener;

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DisplayUtil.dip2px(1));
    }

    public void setInputCallBack(PayPwdListener listener) {
        this.listener = listener;
    }

    /** Takes its digits from this keypad. */
    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        inputMethodView.setTarget(this);
    }

    public void clearInput() {
        input.setLength(0);
        invalidate();
    }

    /** The digits typed so far. */
    public String getResult() {
        return input.toString();
    }

    /** A key of the keypad: a digit, or PwdInputMethodView.KEY_DELETE. */
    void onKey(String key) {
        if (PwdInputMethodView.KEY_DELETE.equals(key)) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
                invalidate();
                if (listener != null) {
                    listener.onPasswordCancel(input.toString());
                }
            }
        } else if (input.length() < LENGTH) {
            input.append(key);
            invalidate();
            if (input.length() == LENGTH && listener != null) {
                listener.onSafeCodeInput(input.toString());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int gap = DisplayUtil.dip2px(10);
        float side = Math.min(getHeight() - 2, (getWidth() - gap * (LENGTH - 1)) / (float) LENGTH);
        float left = (getWidth() - side * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - side) / 2;
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + side, top + side);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawRect(box, paint);
            if (i < input.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#333333"));
                canvas.drawCircle(box.centerX(), box.centerY(), side / 8, paint);
            }
            left += side + gap;
        }
    }

    public interface PayPwdListener {
        /** All four digits are in. */
        void onSafeCodeInput(String pwd);

        /** A digit was deleted; the digits left. */
        void onPasswordCancel(String password);
    }
}
