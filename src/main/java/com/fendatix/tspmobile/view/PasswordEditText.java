/*
 * Password field that draws a text label as its left drawable. On the right it shows a visibility
 * toggle icon, joined to a clear icon whenever the field has text. A touch release inside the
 * clear icon's area empties the field, and a release inside the toggle's area flips showPassword,
 * which swaps both the icon and the input type. The right drawable is rebuilt in setShowPassword
 * and on every text change. Text callbacks are forwarded to an optional TextChangeListener. Touch
 * areas are computed from the same icon widths and spacing that lay out the combined bitmap, so
 * the two must change together.
 */
package com.fendatix.tspmobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fendatix.commons.commonutils.BitmapUtils;
import com.fendatix.commons.commonutils.ViewTextUtils;
import com.fendatix.tspmobile.R;

public class PasswordEditText extends EditText implements TextWatcher,View.OnFocusChangeListener {
    /**
     * 密码是否可见
     */
    private boolean showPassword = false;
    /**
     * 可见密码图标
     */
    private Drawable visibleIcon;
    /**
     * 隐藏密码图标
     */
    private Drawable hiddenIcon;

    /**
     * 实时进行改变变量
     */

    private Drawable currentIcon;
    /**
     * 内容清空图标
     */
    private Drawable clearIcon;
    //图标间距
    private int iconSpacing = 25;
    /**
     * Vertical shift, in pixels, of the toggle icon inside the combined bitmap. iconSpacing is the
     * horizontal gap between the clear and toggle icons there, and the touch-area arithmetic uses
     * it as well.
     */
    private int iconTopOffset = 5;
    /**
     * 密码框文字监听接口
     */
    private TextChangeListener changeListener;

    /**
     * Optional receiver of the field's text callbacks. onTextChanged2 is fed from onTextChanged,
     * and the other two come from the inner watcher.
     */
    public interface TextChangeListener {

        void onTextChanged2(CharSequence s, int start, int before, int count);

        void onBeforeTextChanged(CharSequence s, int start, int count, int after);

        void onAfterTextChanged(Editable s);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcons();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons();
    }

    /**
     * 程序中动态创建密码输入框时调用此方法.
     */
    public PasswordEditText(Context context) {
        this(context, null);
    }

    private void initIcons() {
        // The left drawable from the layout becomes the label bitmap. The right drawable, if
        // present, becomes the visible icon; otherwise the packaged visible and hidden icons are
        // loaded.
        Drawable[] compoundDrawables = getCompoundDrawables();
        //画文字
        drawTextIcon((String) this.getContentDescription(), BitmapUtils.drawableToBitmap(compoundDrawables[0]));
        //设置icon
        visibleIcon = compoundDrawables[2];
        if (visibleIcon == null) {
            visibleIcon = getResources().getDrawable(R.drawable.icon_login_visual);
            hiddenIcon = getResources().getDrawable(R.drawable.icon_login_invisual);
        }
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.icon_clear);
        }
        // Runs after the icons are loaded because it reads their bitmaps. It starts the field with
        // the hidden icon and the password input type.
        setShowPassword(showPassword);
        setOnFocusChangeListener(this);
        // The TextView hook rebuilds the right drawable on every edit; this watcher passes on
        // only the before and after events.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                PasswordEditText.this.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PasswordEditText.this.afterTextChanged(s);
            }
        });
    }

    private void drawTextIcon(String text, Bitmap bitmap) {
        // A label is built when either a text or a left bitmap exists. The compound drawables are
        // read again so the top, right and bottom ones are kept as they are.
        if (!TextUtils.isEmpty(text) || bitmap != null) {
            BitmapFactory bitmapFactory = new BitmapFactory();
            //由于动态文件的存在 此处应该获取最新的drawable值
            Drawable[] compoundDrawables = getCompoundDrawables();
            compoundDrawables[0] = new BitmapDrawable(getContext().getResources()
                    , ViewTextUtils.getTextBitmap(getContext(), text, getCurrentTextColor(), getTextSize(), bitmap));
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
    }

    private Bitmap combineBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        /**
         * 合并操作图片
         */
        //第一张图的宽度+两个图片的间距+第二张图
        int width = bitmap1.getWidth() + iconSpacing + bitmap2.getWidth();
        //最高的高度
        int height = Math.max(bitmap1.getHeight(), bitmap2.getHeight() + iconTopOffset);
        Log.i("TAG", "" + width + height);
        // For a 40x40 clear icon and a 48x48 toggle, the bitmap is 113 wide and 53 high, with the
        // toggle drawn at x 65 and y 5.
        Bitmap combineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(combineBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, paint);
        canvas.drawBitmap(bitmap2, bitmap1.getWidth() + iconSpacing, iconTopOffset, paint);
        return combineBitmap;
    }

    /********************************************
     * Getters & Setters
     ******************************************************/
    public TextChangeListener getTextChangedListener() {
        return changeListener;
    }

    public void setTextChangedListener(TextChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float eventX = event.getX();
            float eventY = event.getY();

            /**
             * 获取清空图标的获取范围
             */
            if (clearIcon != null) {
                // The clear area sits iconSpacing to the left of the toggle icon, inside the right
                // padding, and is centred vertically. With width 600, right padding 20, a 48 px
                // toggle and a 40 px clear icon, it spans x 467 to 507.
                int clearLeft = this.getWidth() - currentIcon.getIntrinsicWidth() - iconSpacing - clearIcon.getIntrinsicWidth() - this.getPaddingRight();
                int clearRight = this.getWidth() - currentIcon.getIntrinsicWidth() - iconSpacing - this.getPaddingRight();
                int clearTop = (this.getHeight() - clearIcon.getIntrinsicHeight()) / 2;
                int clearBottom = (this.getHeight() - clearIcon.getIntrinsicHeight()) / 2 + clearIcon.getIntrinsicHeight();
                Log.i("TAG", "clearLeft" + clearLeft + "clearRight" + clearRight + "top" + clearTop + "bottom" + clearBottom);
                // A tap on the clear area counts only while there is text. Clearing fires
                // onTextChanged, which shrinks the right drawable back to the toggle icon alone.
                if (getText().toString().length() > 0) {
                    if (eventX >= clearLeft && eventX <= clearRight) {
                        if (eventY >= clearTop && eventY <= clearBottom) {
                            Log.i("TAG", "点击了clear");
                            this.setText("");
                        }
                    }
                }
            }

            /**
             * 获取密码可见捕获范围
             */
            int max = Math.max(currentIcon.getIntrinsicWidth(), currentIcon.getIntrinsicHeight());
            int min = Math.min(currentIcon.getIntrinsicWidth(), currentIcon.getIntrinsicHeight());
            // The toggle area covers the rightmost icon width inside the padding, which is x 532
            // to 580 in the same example. Vertically it starts half the spare height above the
            // larger icon side and extends by that side, which is centred for a square icon.
            int visibleLeft = this.getWidth() - this.currentIcon.getIntrinsicWidth() - this.getPaddingRight();
            int visibleRight = this.getWidth() - this.getPaddingRight();
            int visibleTop = (this.getHeight() - max) / 2;
            int visibleBottom = (this.getHeight() - min) / 2 + max;
            Log.i("TAG", "visibleLeft" + visibleLeft + "visibleRight" + visibleRight + "top" + visibleTop + "bottom" + visibleBottom);
            if (eventX >= visibleLeft && eventX <= visibleRight) {
                if (eventY >= visibleTop && eventY <= visibleBottom) {
                    showPassword = !showPassword;
                    setShowPassword(showPassword);
                }
            }
        }
        // The event still reaches TextView, so cursor handling and focus continue after a tap on
        // an icon.
        return super.onTouchEvent(event);
    }

    protected void setShowPassword(boolean showPassword) {
        //改变实时变量图片的值
        currentIcon = showPassword ? visibleIcon : hiddenIcon;
        Bitmap bitmap1 = ((BitmapDrawable) clearIcon).getBitmap();
        Bitmap bitmap2 = ((BitmapDrawable) currentIcon).getBitmap();
        if (getText().toString().length() > 0) {
            Bitmap combineBitmap = combineBitmaps(bitmap1, bitmap2);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), combineBitmap);
            Drawable[] compoundDrawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], bitmapDrawable, compoundDrawables[3]);
        } else {
            Drawable[] compoundDrawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], currentIcon, compoundDrawables[3]);
        }

        // 控制密码文本的可见性
        this.setInputType(showPassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Puts the cursor back at the end of the text after the input type changes.
        this.setSelection(this.getText().length());

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (changeListener != null)
            changeListener.onTextChanged2(s, start, before, count);
        /** 画上清空按钮*/

        Drawable[] compoundDrawables = getCompoundDrawables();
        // currentIcon stays null until setShowPassword first runs in initIcons. This check keeps
        // the combining step from running before the icons exist.
        if (!TextUtils.isEmpty(this.getText()) && currentIcon != null) {
            Bitmap bitmap2 = ((BitmapDrawable) currentIcon).getBitmap();
            Bitmap bitmap1 = ((BitmapDrawable) clearIcon).getBitmap();
            Bitmap combineBitmap = combineBitmaps(bitmap1, bitmap2);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), combineBitmap);
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], bitmapDrawable, compoundDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], currentIcon, compoundDrawables[3]);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Reached through the inner watcher registered in initIcons, not called by TextView
        // directly.
        if (changeListener != null)
            changeListener.onBeforeTextChanged(s, start, count, after);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (changeListener != null)
            changeListener.onAfterTextChanged(s);

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
