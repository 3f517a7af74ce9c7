/*
 * Password input built like the phone box: a PasswordEditText with a hint label over it. The hint
 * shrinks from 22 to 14 over one second when the field is activated, when the hint is touched or
 * when the custom keyboard reports a key. Unlike the phone box, it reads no XML attributes and
 * sends the touch to the keyboard listener before focusing. It also marks the hint as shrunk as
 * soon as the animation starts.
 */
package com.fendatix.tspmobile.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.keyboard.KeyboardTouchListener;
import com.fendatix.keyboard.KeyCodeListener;
import com.fendatix.tspmobile.R;

/**
 * 输入密码样式的提示控件
 */
public class CustomInputPasswdBox extends LinearLayout implements View.OnFocusChangeListener, View.OnTouchListener, KeyCodeListener {

    private static final int HINT_TEXT_DEFAULT_SIZE = 8;
    private int hintTextSize = HINT_TEXT_DEFAULT_SIZE;
    private PasswordEditText passwordEdit;
    private TextView hintView;

    /**
     * Given through setMyTouchListener and used without a null check in onTouch, so it must be set
     * before the hint receives any touch.
     */
    private KeyboardTouchListener keyboardListener;
    private boolean hintShrunk = false;


    public CustomInputPasswdBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.view_input_passwd, this);
        initViews();
    }

    private void initViews() {
        passwordEdit = (PasswordEditText) findViewById(R.id.password);
        hintView = (TextView) findViewById(R.id.tv_pw_hint);
        hintView.setOnTouchListener(this);
        passwordEdit.setOnFocusChangeListener(this);
    }

    public PasswordEditText getEdittext() {
        return passwordEdit;
    }

    public void activateInput() {
        focusAndAnimateHint();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    private void focusAndAnimateHint() {
        // When the hint has no position yet, the work waits for the first layout; the listener
        // removes itself so the work happens only once.
        if (hintView.getBottom() == 0) {
            ViewTreeObserver observer = hintView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    hintView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!passwordEdit.hasFocus()) {
                        passwordEdit.setFocusable(true);
                        passwordEdit.setFocusableInTouchMode(true);
                        passwordEdit.requestFocus();
                    }
                    animateHint();
                }
            });
        } else {
            // On this path, focus is requested even if the field already has it.
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
            passwordEdit.requestFocus();
            animateHint();
        }
    }

    public void animateHint() {
        if (!hintShrunk) {
            // When the field already holds text, the hint is shrunk at once with no animation.
            if (!StringUtil.isEmpty(passwordEdit.getText().toString())) {
                hintView.setTextSize(14);
                hintShrunk = true;
            } else {
                // Makes sure the field has focus before the animation starts, which also covers
                // calls that arrive through onKeyCode.
                if (!passwordEdit.hasFocus()) {
                    passwordEdit.setFocusable(true);
                    passwordEdit.setFocusableInTouchMode(true);
                    passwordEdit.requestFocus();
                }
                Log.e("animation", hintView.getBottom() + "");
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

                        // The text size in sp is 14 + 8 × (1 − fraction): 22 at the start, 18 at a
                        // fraction of 0.5 and 14 at the end. The animated start and end values
                        // themselves are not used.
                        hintView.setTextSize(14 + hintTextSize * (1 - fraction));
                    }
                });
                valueAnimator.start();
                // The flag is set right after start rather than when the animation ends. Further
                // calls while the animation runs therefore return at the first check and do not
                // start a second animation.
                if (!hintShrunk) {
                    hintShrunk = true;
                }
            }
        }
    }

    public void setMyTouchListener(KeyboardTouchListener touchListener) {
        keyboardListener = touchListener;
        // Registers this box as the keyboard's key callback, so each key press also runs
        // animateHint.
        keyboardListener.setCallback(this);
        passwordEdit.setOnTouchListener(keyboardListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event goes to the keyboard listener with the password field as its target, then the
        // focus and animation follow. Returning false leaves the touch unconsumed.
        keyboardListener.onTouch(passwordEdit, event);
        focusAndAnimateHint();
        return false;
    }

    @Override
    public void onKeyCode(int key) {
        animateHint();
    }
}
