/*
 * Extends EditText with a left drawable that combines a title, taken from the content description,
 * with an optional image, and a right clear button that shows only while there is text. init reads
 * the XML compound drawables and builds the left image through tryInitEditName. It then registers,
 * through tryInitClearDrawable, a TextWatcher that swaps the right drawable on each text change.
 * Its own touch listener handles taps on the clear button and forwards every event to any listener
 * the caller passes to setOnTouchListener.
 */
package com.fendatix.commons.commonwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fendatix.commons.commonutils.BitmapUtils;
import com.fendatix.commons.commonutils.ViewTextUtils;

public class CustomEditText extends EditText {
    /*删除按钮的引用*/
    private Drawable clearDrawable;
    private MyTextWatcher myTextWatcher;
    //在构造函数中的设置
    private OnTouchListener onTouchListener;
    /**
     * True only until the first setOnTouchListener call, which is made in init; that call installs
     * MyOnTouchListener on the view, and every later call is stored in onTouchListener instead.
     */
    private boolean fromMe;
    /*左边未合成标题的原始图片*/
    private Bitmap leftBitmap;

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化设置
     */
    private void init()
    {
        // fromMe has no initializer, so it is set here, before the setOnTouchListener call that
        // depends on it.
        fromMe = true;
        setOnTouchListener(new MyOnTouchListener());
        Drawable[] drawables = getCompoundDrawables();
        // The content description is cast to String, so a non-String CharSequence throws
        // ClassCastException. Index 0 is the left drawable from XML and index 2 the right one.
        tryInitEditName((String) getContentDescription(), BitmapUtils.drawableToBitmap(drawables[0]));
        tryInitClearDrawable(drawables[2]);
    }

    private void tryInitEditName(String contentDescription, Bitmap drawable) {
        // When there is neither title text nor an image, nothing is rebuilt and the left drawable
        // stays as it is.
        if(!TextUtils.isEmpty(contentDescription) || drawable != null) {
            leftBitmap = drawable;
            BitmapFactory bitmapFactory = new BitmapFactory();
            Drawable[] drawables = getCompoundDrawables();
            // Only the left slot is replaced; the top, right and bottom drawables are carried over
            // from the current ones.
            setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getContext().getResources(), ViewTextUtils.getTextBitmap(getContext(), contentDescription, getCurrentTextColor(), getTextSize(), drawable)), drawables[1], drawables[2], drawables[3]);
        }
    }

    private void tryInitClearDrawable(Drawable clearDrawable) {
        this.clearDrawable = clearDrawable;
        if(clearDrawable != null) {
            if(myTextWatcher == null) {
                myTextWatcher = new MyTextWatcher();
            }
            addTextChangedListener(myTextWatcher);
            // Setting the text to itself fires afterTextChanged at once, so the clear button
            // matches the current text right after setup: shown when the text is non-empty,
            // removed when it is empty.
            setText(getText().toString());
        } else {
            if(myTextWatcher != null) {
                removeTextChangedListener(myTextWatcher);
            }
        }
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
        tryInitEditName(content, leftBitmap);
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
        tryInitClearDrawable(clearDrawable);
    }

    private class MyOnTouchListener implements OnTouchListener
    {

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Stays false when there is no outside listener, so EditText's own touch handling,
            // such as cursor placement, still runs.
            boolean ret = false;
            if( clearDrawable!=null && getCompoundDrawables()[2]!=null )
            {
                switch (event.getAction())
                {
                    // Only the finger lift is checked, so a tap counts where it is released.
                    case MotionEvent.ACTION_UP:
                        /**
                         * 判断点击的位置是否在 删除按钮的位置
                         */
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // Example hit box: with height 100, a 40x40 icon, width 600 and right
                        // padding 20, clearTop is 30, so y must be 30..70 and x 540..580.
                        int clearTop = (getHeight() - clearDrawable.getIntrinsicHeight()) / 2;
                        /**
                         * 计算出右边按钮的边界值
                         */
                        boolean isInnerWidth = (x >= getWidth() - clearDrawable.getIntrinsicWidth() - getPaddingRight()) && (x <= getWidth() - getPaddingRight());
                        boolean isInnerHeight = (y >= clearTop) && (y <= getHeight() - clearTop);
                        if( isInnerWidth && isInnerHeight && getText().toString().length()>0)
                        {
                            // Emptying the text fires MyTextWatcher, which removes the clear
                            // button.
                            setText( "" );
                            // Focus is requested so the field is ready for typing right after it
                            // is cleared.
                            if( !hasFocus() )
                            {
                                setFocusable( true );
                                setFocusableInTouchMode( true );
                                requestFocus();
                            }
                        }
                        break;
                }
            }
            // 如果有外部代理，则回调
            return onTouchListener!=null ? onTouchListener.onTouch( v, event ) : ret;
        }
    }

    private class MyTextWatcher implements TextWatcher
    {
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }
        public void afterTextChanged(Editable e)
        {
            // 控制清除按钮显隐
            Drawable[] drawables = getCompoundDrawables();
            // setCompoundDrawables is called only when the shown icon actually changes.
            if (e.toString().length() > 0)
            {
                if (drawables[2] != clearDrawable)
                {
                    setCompoundDrawablesWithIntrinsicBounds( drawables[0],
                            drawables[1], clearDrawable, drawables[3] );
                }
            }
            else if ( drawables[2] != null )
            {
                // Empty text removes whatever right drawable is shown.
                setCompoundDrawablesWithIntrinsicBounds( drawables[0],
                        drawables[1], null, drawables[3] );
            }
        }
    }
}
