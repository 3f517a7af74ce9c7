/*
 * Starts a direct phone call from an activity, from either a bare number or a ready-made URI. It
 * first checks through the package manager that this app holds CALL_PHONE; without it, both
 * methods return silently and nothing is started.
 */
package com.fendatix.tspmobile.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fendatix.tspmobile.app.AppApplication;

public class CallUtils {
    /**
     * Throws so that this static-only helper is never instantiated.
     */
    public CallUtils() { throw new UnsupportedOperationException("cannot be instantiated"); }
    public static void callPhone(Activity context,String phoneNumber){
        PackageManager pckManager = AppApplication.getInstance().getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED == pckManager.checkPermission(Manifest.permission.CALL_PHONE,AppApplication.getInstance().getPackageName()));
        if (!permission) {
            return;
        }
        // The number is appended to the tel: scheme as given, e.g. 12345 becomes tel:12345.
        Intent callintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(callintent);
    }
    public static void callPhoneUri(Activity context,Uri uri){
        PackageManager pckManager = AppApplication.getInstance().getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED == pckManager.checkPermission(Manifest.permission.CALL_PHONE,AppApplication.getInstance().getPackageName()));
        if (!permission) {
            return;
        }
        Intent callintent = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(callintent);
    }
}
