/*
 * Extends EditText into a password field with a left image, built from the content description and
 * an optional picture, and a right eye icon that toggles whether the text is shown. init builds
 * the left image, places the right icon from XML and adds a TextWatcher that shows the icon while
 * there is text and removes it when the text is empty. Taps go first to MyOnTouchListener, which
 * only forwards them to a caller's listener, and then to onTouchEvent. There, a lift inside the
 * icon switches the input type between plain and password text and swaps the icon to match.
 */
package com.fendatix.commons.commonwidget;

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

import com.fendatix.commons.R;
import com.fendatix.commons.commonutils.BitmapUtils;
import com.fendatix.commons.commonutils.ViewTextUtils;

public class CustomPwdEditText extends EditText  {
    //在构造函数中的设置
    private OnTouchListener onTouchListener;
    /**
     * True only for the setOnTouchListener call made in init; every later call is stored in
     * onTouchListener.
     */
    private boolean fromMe;

    public CustomPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPwdEditText(Context context) {
        super(context);
        init();
    }

    /**
     * Horizontal gap in pixels between the two bitmaps in mergeBitmap; its initializer runs before
     * init.
     */
    private int padding = 10;
    /**
     * 初始化设置
     */
    private void init()
    {
        fromMe = true;
        setOnTouchListener(new MyOnTouchListener());
        Drawable[] drawables = getCompoundDrawables();
        // The content description must be a String; index 0 is the XML left drawable and index 2
        // the right icon.
        tryInitEditName((String) getContentDescription(), BitmapUtils.drawableToBitmap(drawables[0]));
        // The right icon is placed even when the text is empty; the watcher below removes it only
        // at the next text change.
        tryInitClearDrawable(drawables[2]);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    Drawable[] drawables = getCompoundDrawables();

                // Uses the current visibleDrawable, which onTouchEvent swaps, so the icon shown
                // after typing matches the current mode.
                if(getText().toString().length() > 0){
                    setCompoundDrawablesWithIntrinsicBounds(drawables[0],drawables[1],visibleDrawable,drawables[3]);
                }else{
                    setCompoundDrawablesWithIntrinsicBounds(drawables[0],drawables[1],null,drawables[3]);
                }

            }
        });

    }


    /**
     * 将文字和其他图片合并到一张图片上显示
     * @param drawable  密码/灯管输入框中的图片
     * @param editName  左边文字的图片
     * @return  最终返回合在一起的图片
     */
    private Bitmap mergeBitmap(Bitmap drawable,Bitmap editName){
        // 以图片的长款创建一张空图片
        int width = drawable.getWidth() + padding + editName.getWidth();
        // With the width above, the canvas holds both bitmaps side by side plus the gap and is as
        // tall as the taller one; a 40x40 image and a 100x30 title give 150x40.
        int height = Math.max(drawable.getHeight(), editName.getHeight());
        Log.i("TAG",""+width+height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 创建一张空图片画布
        Canvas canvas = new Canvas(bitmap);

        // The image is drawn at the left edge and the title starts padding pixels after it, both
        // aligned to the top.
        canvas.drawBitmap(drawable, 0, 0, paint);

        canvas.drawBitmap(editName, drawable.getWidth()+padding,0 ,paint);

        return bitmap;
    }
    /**
     * 设置左边标题
     * @param contentDescription
     */
    private void tryInitEditName(String contentDescription, Bitmap drawable) {
        if(!TextUtils.isEmpty(contentDescription) || drawable != null) {
            BitmapFactory bitmapFactory = new BitmapFactory();
            Drawable[] drawables = getCompoundDrawables();
            // Only the left slot is replaced; the other three drawables are kept.
            setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getContext().getResources(), ViewTextUtils.getTextBitmap(getContext(), contentDescription, getCurrentTextColor(), getTextSize(), drawable)), drawables[1], drawables[2], drawables[3]);
        }
    }

    private Drawable visibleDrawable;
    /**
     * A non-null icon is shown at once. A null one leaves the right drawable as it is until the
     * next text change, which then clears it.
     */
    private void tryInitClearDrawable(Drawable visibleDrawable) {
        this.visibleDrawable = visibleDrawable;

        if(visibleDrawable != null) {
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(drawables[0],drawables[1],visibleDrawable,drawables[3]);
        }
    }


    /**
     * visibleDrawable is read on ACTION_UP only when a right drawable is set. The event is
     * always passed to super afterwards, so normal cursor and editing handling still runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Log.i("TAG","点击的x"+event.getX()+"点击的y"+event.getY());

        if(event.getAction() == MotionEvent.ACTION_UP && visibleDrawable != null) {
            float eventX = event.getX();
            float eventY = event.getY();
            // Example hit box: with width 600, right padding 20, height 100 and a 40x40 icon, x
            // must be 540..580 and y 30..70.
            int visibleLeft = getWidth() - visibleDrawable.getIntrinsicWidth() - getPaddingRight();
            int visibleRight = getWidth() - getPaddingRight();
            int visibleTop = (getHeight() - visibleDrawable.getIntrinsicHeight()) / 2;
            int visibleBottom = (getHeight() - visibleDrawable.getIntrinsicHeight()) / 2 + visibleDrawable.getIntrinsicHeight();

            Log.i("TAG","visibleLeft"+visibleLeft+"visibleRight"+visibleRight
            +"top"+visibleTop+"bottom"+visibleBottom);

            boolean isInXRange = eventX >= visibleLeft && eventX <= visibleRight;
            boolean isInYRange = (eventY >= visibleTop) && (eventY <= visibleBottom);
            if(isInXRange && isInYRange) {

                Log.i("TAG","点击了visible");

                // Only an input type exactly equal to TYPE_CLASS_TEXT counts as visible; any other
                // value, including a password type, takes the else branch and becomes plain text.
                if(getInputType()==InputType.TYPE_CLASS_TEXT){
                    setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    visibleDrawable = getResources().getDrawable(R.drawable.icon_login_invisual);

                    if(getText().toString().length() > 0) {

                        // This cast requires the loaded resource to be a BitmapDrawable; its
                        // bitmap is wrapped in a new BitmapDrawable for the right slot.
                        Bitmap bitmap = ((BitmapDrawable) visibleDrawable).getBitmap();
                        Drawable[] drawables = getCompoundDrawables();
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], new BitmapDrawable(getResources(), bitmap), drawables[3]);
                    }else{
                        Drawable[] drawables = getCompoundDrawables();
                        // With empty text the new icon object itself is set in the right slot.
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], visibleDrawable, drawables[3]);
                    }

                }else{
                    setInputType(InputType.TYPE_CLASS_TEXT);
                    // Switching back to plain text loads icon_login_visual, the opposite of the
                    // icon set in the branch above.
                    visibleDrawable = getResources().getDrawable(R.drawable.icon_login_visual);


                    if(getText().toString().length() > 0) {

                        Bitmap bitmap = ((BitmapDrawable) visibleDrawable).getBitmap();
                        Drawable[] drawables = getCompoundDrawables();
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], new BitmapDrawable(getResources(), bitmap), drawables[3]);
                    }else{
                        Drawable[] drawables = getCompoundDrawables();
                        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], visibleDrawable, drawables[3]);
                    }

                }
                // Puts the cursor back at the end of the text after the input-type change.
                CustomPwdEditText.this.setSelection(CustomPwdEditText.this.getText().length());



            }

        }
        return super.onTouchEvent(event);

    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        if(fromMe) {
            super.setOnTouchListener(l);
            fromMe = false;
        } else {
            onTouchListener = l;
        }
    }

    /**
     * 设置左边标题
     * @param content
     */
    public void setEditName(String content) {
        // Passes the bitmap of the left drawable now shown, because this class keeps no separate
        // copy of the original picture.
        tryInitEditName(content, BitmapUtils.drawableToBitmap(getCompoundDrawables()[0]));
    }

    public void setLeftDrawableBitmap(Bitmap bitmap)
    {
        tryInitEditName((String) getContentDescription(), bitmap);
    }

    public void setLeftDrawableResId(int resId)
    {
        tryInitEditName((String) getContentDescription(), BitmapFactory.decodeResource(getResources(),resId));
    }
    /**
     * 设置左边的图片
     * @param leftDrawable
     */
    public void setLeftDrawable(Drawable leftDrawable)
    {
        tryInitEditName((String) getContentDescription(), BitmapUtils.drawableToBitmap(leftDrawable));
    }

    /**
     * 设置清楚按钮的图片
     * @param clearDrawable
     */
    public void setClearDrawable(Drawable clearDrawable)
    {
        // Sets the right icon whose area onTouchEvent treats as the show/hide toggle.
        tryInitClearDrawable(clearDrawable);
    }

    /**
     * Passes each touch to the caller's listener, if any. Returning false lets the touch reach
     * onTouchEvent, where the toggle is handled.
     */
    private class MyOnTouchListener implements OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            return onTouchListener != null && onTouchListener.onTouch(v, event);
        }
    }

}
