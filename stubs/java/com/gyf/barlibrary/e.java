/* Stand-in for ImmersionBar's entry point under its obfuscated name (com.gyf.barlibrary.e); see README. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.app.Fragment;

/** Same as ImmersionBar.with. */
public class e {

    public static ImmersionBar a(Activity activity) {
        return ImmersionBar.with(activity);
    }

    public static ImmersionBar a(Fragment fragment) {
        return ImmersionBar.with(fragment);
    }
}
