/* Stand-in for ImmersionBar (com.gyf.barlibrary): the real library only tints the system bars; here every call is a no-op. See stubs/README. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/** Fluent status-bar settings; the stand-in keeps the system bars as they are. */
public class ImmersionBar {

    /** Same as with(Activity). */
    public static ImmersionBar a(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar();
    }

    /** Whether the device shows a navigation bar: none here. */
    public static boolean b(Activity activity) {
        return false;
    }

    /** Same as titleBar(int). */
    public ImmersionBar p(int toolbarId) {
        return this;
    }

    public ImmersionBar titleBar(int toolbarId) {
        return this;
    }

    /** titleBar(View). */
    public ImmersionBar d(View toolbar) {
        return this;
    }

    public ImmersionBar e(boolean enabled) {
        return this;
    }

    public ImmersionBar c() {
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        return this;
    }

    /** Same as init(). */
    public void f() {
    }

    public void init() {
    }
}
