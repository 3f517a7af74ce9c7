/*
 * Screen measurements for layout code: the content height below the status bar, dp to pixel
 * conversion, and the display size as reported by the default getters and by the real metrics.
 * getRealScreenSize reaches Display.getRealMetrics through reflection and returns {0, 0} when that
 * call fails.
 */
package com.fendatix.tspmobile.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtils {

    /**
     * 一个是屏幕显示内容的高度,另外一个是屏幕实际的高度.前者在后者的基础上要减去底部的虚拟导航键高度和顶部电池栏高度.
     */
    public static int getContentHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int statusBarHeight;//状态栏高度

        // The status bar height is looked up from the platform's own dimen resource; if it is not
        // found, the full metrics height is returned.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        return outMetrics.heightPixels - statusBarHeight;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int[] getScreenSize(Context context) {
        // Index 0 holds the width and index 1 the height, both in pixels.
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        size[0] = wm.getDefaultDisplay().getWidth();//获取屏幕尺寸，除去底部操作导航之后真实的尺寸
        size[1] = wm.getDefaultDisplay().getHeight();
        return size;
    }

    public static int[] getRealScreenSize(Activity activity) {
        int[] size = new int[2];

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // The method is looked up by name at runtime, so a platform without getRealMetrics
            // raises an exception that is caught below instead of failing to link.
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            size[0] = dm.widthPixels;
            size[1] = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

}
