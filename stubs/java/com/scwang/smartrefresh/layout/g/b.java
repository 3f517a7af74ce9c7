/* Stand-in for SmartRefreshLayout's DensityUtil under its obfuscated name (com.scwang.smartrefresh.layout.g.b); see README. */
package com.scwang.smartrefresh.layout.g;

import android.content.res.Resources;

/** Converts dp to px with the device density. */
public class b {

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
