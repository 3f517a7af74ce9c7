// Toasts shown with the application context, so callers need no Context.
package com.fendatix.commons.commonutils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.fendatix.commons.baseapp.BaseApplication;

public class ToastUitl {

    /**
     * Fills the views of a custom toast layout.
     */
    public interface onLayoutResInput {
        void setContent(View view);
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(BaseApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a centered short toast built from the given layout, filled by the callback.
     */
    public static void showToastWithCustomLayout(int layoutRes, onLayoutResInput input) {
        Context context = BaseApplication.getAppContext();
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        input.setContent(view);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
