/*
 * Shows a custom keyboard for an EditText when it is touched, passing the stored input type and
 * keyboard code to a helper on both press and release. On release it also reports the keyboard
 * code to an optional callback. onTouch returns false, so the touched view still runs its own
 * touch handling afterwards.
 */
package com.fendatix.keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 触摸输入框时弹出自定义键盘
 */
public class KeyboardTouchListener implements View.OnTouchListener {

    /**
     * May be null; then touches only reach the callback, which still fires on release.
     */
    private CustomKeyboardHelper keyboardHelper;
    private int inputType = 1; //输入类型
    private int keyCode = -1; //键盘类型，键盘编码
    private KeyCodeListener callback;

    /**
     * The callback is not set here, so setCallback must be called before touches if the release
     * should be reported.
     */
    public KeyboardTouchListener(CustomKeyboardHelper keyboardHelper, int inputType, int keyCode) {
        this.keyboardHelper = keyboardHelper;
        this.inputType = inputType;
        this.keyCode = keyCode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (keyboardHelper != null) {
                // Every non-null helper takes this first branch, so showFor runs for both down and
                // up on the same view. The cast requires the listener to be attached to an
                // EditText, otherwise it throws ClassCastException.
                keyboardHelper.showFor(((EditText) v), inputType, keyCode);
            } else if (keyboardHelper != null && keyboardHelper.getEditText() == null) {
                keyboardHelper.showFor(((EditText) v), inputType, keyCode);
            } else if (keyboardHelper != null) {
                keyboardHelper.disableSoftInput(((EditText) v));
            }
            // Fires only on ACTION_UP, after the keyboard has been shown, and even when the helper
            // is null.
            if (callback != null) {
                callback.onKeyCode(keyCode);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (keyboardHelper != null) {
                keyboardHelper.showFor(((EditText) v), inputType, keyCode);
            } else if (keyboardHelper != null && keyboardHelper.getEditText() == null) {
                keyboardHelper.showFor(((EditText) v), inputType, keyCode);
            } else if (keyboardHelper != null) {
                keyboardHelper.disableSoftInput(((EditText) v));
            }
        }
        // Not consuming the event lets the EditText keep its normal cursor and focus handling.
        return false;
    }

    public void setCallback(KeyCodeListener callback) {
        this.callback = callback;
    }

    public int getInputType() {
        return inputType;
    }

    public CustomKeyboardHelper getKeyboardHelper() {
        return keyboardHelper;
    }
}
