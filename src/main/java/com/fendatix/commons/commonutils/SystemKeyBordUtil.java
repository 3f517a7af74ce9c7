// Shows and hides the soft keyboard for a view.
package com.fendatix.commons.commonutils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemKeyBordUtil {

    public static void hideSoftKeyboard(View view) {
        // The window token is that of the window holding the view, so any attached view in that
        // window can close the keyboard.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(View view) {
        // Focus comes first, because the input method only shows for the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not coming directly from the user.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
