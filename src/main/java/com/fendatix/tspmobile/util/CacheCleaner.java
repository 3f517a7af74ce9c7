/*
 * Removes the entries keyed getCarStatusRequest and getUserinfoRequest from the application-wide
 * cache; other entries stay.
 */
package com.fendatix.tspmobile.util;

import com.fendatix.tspmobile.app.AppApplication;

public class CacheCleaner {
    public static void clearCache(){
        AppApplication.getInstance().getCache().remove("getCarStatusRequest");
        AppApplication.getInstance().getCache().remove("getUserinfoRequest");
    }
}
