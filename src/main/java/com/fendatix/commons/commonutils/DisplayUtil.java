// Unit conversion with the application's display metrics.
package com.fendatix.commons.commonutils;

import com.fendatix.commons.baseapp.BaseApplication;

public class DisplayUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(float dp) {
        float density = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
