/*
 * Phone number input made of an editable field and a separate hint label that sits over it.
 * Touching the hint, a key from the custom keyboard, or a call to activateInput focuses the field
 * and shrinks the hint. The shrink is immediate if text is already present, otherwise it is a
 * one-second animation. The shared hintShrunk flag stops the shrink from repeating. The touch path
 * also passes events to the KeyboardTouchListener given through setMyTouchListener, which must be
 * set before the hint can be touched.
 */
package com.fendatix.tspmobile.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.commonwidget.CustomEditText;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.keyboard.KeyCodeListener;
import com.fendatix.tspmobile.R;

/**
 * 输入手机号码样式控件
 */
public class CustomInputNumberBox extends LinearLayout implements View.OnFocusChangeListener, View.OnTouchListener, KeyCodeListener {

    /**
     * Extra size the hint starts with above the minimum; with the minimum of 14, the animation
     * runs from 22 down to 14.
     */
    private static final int HINT_TEXT_DEFAULT_SIZE = 8;
    private int hintTextSize = HINT_TEXT_DEFAULT_SIZE;
    private CustomEditText editText;
    private TextView hintView;
    /**
     * Set once the hint has reached its small size and never reset here, so the hint stays small
     * after the first shrink.
     */
    private boolean hintShrunk = false;
    private String hintText = "";
    private final Drawable clearDrawable;
    private KeyboardTouchListener keyboardTouchListener;
    private static final int hintTextMinSize = 14;

    public CustomInputNumberBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.view_input_number, this);

        // Index 0 is the hint text and index 1 the clear icon; either may be absent, and then the
        // layout's defaults stay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.numberInput);
        hintText = typedArray.getString(0);
        clearDrawable = typedArray.getDrawable(1);
        typedArray.recycle();

        initViews();
    }

    private void initViews() {
        editText = (CustomEditText) findViewById(R.id.phone);
        if (clearDrawable != null) {
            editText.setClearDrawable(clearDrawable);
        }
        hintView = (TextView) findViewById(R.id.tv_phone_hint);
        hintView.setOnTouchListener(this);
        if (!StringUtil.isEmpty(hintText)) {
            hintView.setText(hintText);
        }
        editText.setOnFocusChangeListener(this);
    }

    public void activateInput() {
        focusAndAnimateHint();
    }

    public EditText getEdittext() {
        return editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    private void focusAndAnimateHint() {
        // A bottom of 0 means the hint has not been laid out yet, so focusing and animating wait
        // for the next global layout. The listener removes itself first so that it runs only once.
        if (hintView.getBottom() == 0) {
            ViewTreeObserver observer = hintView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    hintView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!editText.hasFocus()) {
                        // Focusability is turned on before focus is requested, since requestFocus
                        // does not succeed on a view that is not focusable.
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                    }
                    animateHint();
                }
            });
        } else {
            if (!editText.hasFocus()) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
            animateHint();
        }
    }

    public void animateHint() {
        if (!hintShrunk) {
            // With text already in the field, the hint jumps straight to the small size without
            // animating.
            if (!StringUtil.isEmpty(editText.getText().toString())) {
                hintView.setTextSize(hintTextMinSize);
                hintShrunk = true;
            } else {
                // Only the animated fraction is used below; the start and end values taken from
                // the hint's bottom edge do not affect the text size.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(hintView.getBottom(),
                        hintView.getBottom() - 40);

                //添加插值器，先加速后减速
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.setDuration(1000);
                //监听
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float fraction = animation.getAnimatedFraction();
                        // The size in sp is 14 + 8 × (1 − fraction): 22 at the start, 18 halfway
                        // through and 14 at the end.
                        hintView.setTextSize(hintTextMinSize +
                                hintTextSize * (1 - fraction));
                        if (!editText.hasFocus()) {
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                        }
                    }
                });

                //动画结束后标记提示已缩小
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The hint is marked as shrunk only after the full second of animation has
                        // run.
                        if (!hintShrunk) {
                            hintShrunk = true;
                        }

                    }
                });
                valueAnimator.start();
            }
        }
    }

    public void setMyTouchListener(KeyboardTouchListener touchListener) {
        keyboardTouchListener = touchListener;
        // The box registers itself as the keyboard's key callback, so each key code also runs
        // animateHint.
        keyboardTouchListener.setCallback(this);
        editText.setOnTouchListener(keyboardTouchListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        focusAndAnimateHint();
        // The touch is passed on with the edit text as the target view, so the keyboard listener
        // acts on the field even though the hint was touched.
        keyboardTouchListener.onTouch(editText, event);
        // Returning false leaves the touch unconsumed.
        return false;
    }

    @Override
    public void onKeyCode(int key) {
        animateHint();
    }
}
