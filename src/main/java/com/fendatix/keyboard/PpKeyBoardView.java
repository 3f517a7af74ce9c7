/*
 * Draws a standard KeyboardView, then paints extra icons, backgrounds and labels over chosen keys.
 * The style depends on which of three keyboards held in CustomKeyboardHelper is current. The
 * keyboard to style is handed in through setCurrentType and copied into currentKeyboard at the
 * start of each draw; the label drawing then reads that copy. Drawing the number keyboard also
 * records a right-side type from its action keys, which callers read through getRightType. Colors
 * and backgrounds come from the DayNightMode styled attributes read in the constructor.
 */
package com.fendatix.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.fendatix.commons.R;

import java.util.List;

/**
 * keyboardview    自定义keyboard的按key处理
 */
public class PpKeyBoardView extends KeyboardView {

    private Context context;
    private Drawable leftBottomBackground;
    private Drawable deleteBackground;
    private int leftBottomTextColor;
    /**
     * Set only at the start of onDraw and read by drawKeyLabel to pick the style during that same
     * draw.
     */
    private Keyboard currentKeyboard;
    /**
     * Must be set through setCurrentType before the first draw, otherwise onDraw throws
     * NullPointerException on getKeys.
     */
    private Keyboard pendingKeyboard;
    private int screenHeight;
    private float density;
    /**
     * Holds 1 to 5 according to the action key found on the number keyboard; it starts at 1 until
     * a draw changes it.
     */
    private int rightType = 1;//右侧键盘类型

    /**
     * When an attribute is missing, its drawable is null and the left-bottom text color falls back
     * to black.
     */
    public PpKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 取出自定义属性集合
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DayNightMode);
        // 取出删除键和左下角按键的背景
        deleteBackground = a.getDrawable(R.styleable.DayNightMode_DayNightDeleteBackgoundAttr);
        leftBottomBackground = a.getDrawable(R.styleable.DayNightMode_DayNightLeftBottomBackgoundAttr);
        // 取出左下角按键的文字颜色
        leftBottomTextColor = a.getColor(R.styleable.DayNightMode_DayNightLeftBottomTextColorAttr, Color.BLACK);
        // TypedArray instances are pooled, so it is recycled right after the last read and must
        // not be touched afterwards.
        a.recycle();
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        density = context.getResources().getDisplayMetrics().density;

    }

    /**
     * Delegates with defStyleAttr 0, so the attributes are read by the other constructor; the
     * lines after it repeat the same assignments.
     */
    public PpKeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base class draws the normal keys first; everything below paints on top of them.
        super.onDraw(canvas);
        currentKeyboard = pendingKeyboard;
        List<Key> keys = currentKeyboard.getKeys();
        for (Key key : keys) {
            // Keyboards other than these three get no extra drawing.
            if (currentKeyboard.equals(CustomKeyboardHelper.numberKeyboard)) {
                updateRightType(key);
                drawKeyBackground(key, canvas);
            } else if (currentKeyboard.equals(CustomKeyboardHelper.abcKeyboard)) {
                drawNightKey(key, canvas);
            } else if (currentKeyboard.equals(CustomKeyboardHelper.symbolKeyboard)) {
                drawNightSpecialKey(key, canvas);
            }
        }
    }

    private void drawKeyBackground(Key key, Canvas canvas) {
        // 删除按键
        if (key.codes[0] == -5) {
            // The delete background is drawn after the icon, so it paints over the icon where the
            // two overlap. -5 is Keyboard.KEYCODE_DELETE.
            drawKeyIcon(R.drawable.btn_keyboard_key_num_delete, canvas, key);
            drawKeyDrawable(deleteBackground, canvas, key);
        }
        // 清除按键
        if (key.codes[0] == -3) {
            if (key.label == null) {
            }
        }
        // 确定按键、下一项按键、搜索按键
        if (key.codes[0] == 0 || key.codes[0] == 741741 || key.codes[0] == 88 || (key.codes[0] == -4 && key.label != null) || key.codes[0] == 46) {
            // Each of these keys gets the left-bottom background and then its label in
            // leftBottomTextColor. A -4 key (Keyboard.KEYCODE_DONE) qualifies only when it has a
            // label.
            drawKeyDrawable(leftBottomBackground, canvas, key);
            drawKeyLabel(canvas, key);
        }

    }

    /**
     * 绘制键背景
     */
    private void drawNightKey(Key key, Canvas canvas) {
        // 删除按键
        if (key.codes[0] == -5) {
            // Unlike the symbol keyboard, delete on the letter keyboard also gets drawKeyLabel
            // after its icon.
            drawKeyIcon(R.drawable.btn_keyboard_key_delete_night, canvas, key);
            drawKeyLabel(canvas, key);
        }
        // shift按键
        if (key.codes[0] == -1) {
            // -1 is Keyboard.KEYCODE_SHIFT. The icon is drawn without reflecting the shift state,
            // only the key's drawable state.
            drawKeyIcon(R.drawable.btn_keyboard_key_shift_night, canvas, key);
            drawKeyLabel(canvas, key);
        }

        // 123模式
        if (key.codes[0] == 123123 || key.codes[0] == 789789) {
            drawKeyIcon(R.drawable.btn_keyboard_key_123_night, canvas, key);
            drawKeyLabel(canvas, key);
        }
        // 空格
        if (key.codes[0] == 32) {
            drawKeyIcon(R.drawable.btn_keyboard_key_space_night, canvas, key);
        }
    }

    private void drawNightSpecialKey(Key key, Canvas canvas) {
        // 123模式
        if (key.codes[0] == 123123 || key.codes[0] == 456456) {
            drawKeyIcon(R.drawable.btn_keyboard_key_123_night, canvas, key);
            drawKeyLabel(canvas, key);
        }
        // 删除
        if (key.codes[0] == -5) {
            drawKeyIcon(R.drawable.btn_keyboard_key_delete_night, canvas, key);
        }
    }

    /**
     * 绘制按键图片
     */
    private void drawKeyIcon(int id, Canvas canvas, Key key) {
        // Loads a new drawable on every call, so each styled key reloads its icon on every redraw.
        Drawable keyIcon = context.getResources().getDrawable(id);
        int[] drawableState = key.getCurrentDrawableState();
        // Keys with code 0 keep the drawable's default state, so they never show a pressed look.
        if (key.codes[0] != 0) {
            keyIcon.setState(drawableState);
        }
        // The icon is stretched to the whole key rectangle, not kept at its own size.
        keyIcon.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        keyIcon.draw(canvas);
    }

    /**
     * 绘制键背景
     */
    private void drawKeyDrawable(Drawable drawable, Canvas canvas, Key key) {
        // A single drawable is reused for several keys, so its state and bounds are reset before
        // each key is drawn.
        drawable.setState(key.getCurrentDrawableState());
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }

    /**
     * Runs once per key in list order during each draw, so the last matching key wins and keys
     * with other codes leave the value unchanged. A -4 key must have a label here, or label.equals
     * throws NullPointerException.
     */
    private void updateRightType(Key key) {
        if (key.codes[0] == 0) {
            rightType = 1;
        } else if (key.codes[0] == 88) {
            rightType = 2;
        } else if (key.codes[0] == 46) {
            rightType = 3;
        } else if (key.codes[0] == -4 && key.label.equals("完成")) {
            rightType = 4;
        } else if (key.codes[0] == -4 && key.label.equals("下一项")) {
            rightType = 5;
        }
    }

    /**
     * Reflects the most recent draw of the number keyboard, or 1 if none has happened.
     */
    public int getRightType() {
        return rightType;
    }

    /**
     * 绘制文字
     */
    private void drawKeyLabel(Canvas canvas, Key key) {
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextAlign(Align.CENTER);
        // Text sizes are in pixels, so they do not scale with density.
        if (key.codes[0] == 46) {
            paint.setTextSize(70f);
        } else {
            paint.setTextSize(40f);
        }
        paint.setAntiAlias(true);
        paint.setColor(leftBottomTextColor);
        if (currentKeyboard.equals(CustomKeyboardHelper.numberKeyboard)) {
            // 绘制按键文字
            if (key.label != null) {
                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                // Centres the text: x is the key's middle, and the baseline sits half the text
                // height below the middle. For example, y 100, height 80 and text height 30 give a
                // baseline of 100 + 40 + 15 = 155.
                canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + rect.height() / 2, paint);
            } else if (key.codes[0] == -3) {
                // 绘制清除图标
                key.icon.setBounds(key.x + key.width * 9 / 20, key.y + key.height * 3 / 8, key.x + key.width * 11 / 20, key.y + key.height * 5 / 8);
                key.icon.draw(canvas);
            } else if (key.codes[0] == -5) {
                // 绘制删除图标
                key.icon.setBounds(key.x + (int) (key.width * 0.4), key.y + (int) (key.height * 0.328), key.x + (int) (key.width * 0.6), key.y + (int) (key.height * 0.672));
                key.icon.draw(canvas);
            }
        } else if (currentKeyboard.equals(CustomKeyboardHelper.abcKeyboard)) {
            // 绘制按键文字
            if (key.label != null) {
                paint.setColor(context.getResources().getColor(R.color.color_white));

                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + rect.height() / 2, paint);


            }
        } else if (currentKeyboard.equals(CustomKeyboardHelper.symbolKeyboard)) {
            paint.setColor(context.getResources().getColor(R.color.color_white));
            // Unlike the other branches, this one does not check the label, so a symbol key
            // reaching here with no label throws NullPointerException.
            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
            canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + rect.height() / 2, paint);
        }

    }


    /**
     * Takes effect only at the next onDraw; this method does not request a redraw itself.
     */
    public void setCurrentType(Keyboard keyboard) {
        this.pendingKeyboard = keyboard;
    }
}
