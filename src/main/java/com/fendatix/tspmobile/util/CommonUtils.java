/*
 * Small helpers for screen text and startup permissions. A gas station brand maps to one of four
 * localized names, a distance in metres is formatted as metres or kilometres, and a fixed set of
 * eight permissions is requested when any one of them is not granted.
 */
package com.fendatix.tspmobile.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.fendatix.tspmobile.R;

public class CommonUtils {

    public static String getGasBrandName(String brand, Context context) {
        // The generic refuel string is the fallback for a null brand, and through the last else
        // also for any text that matches none of the three brand substrings.
        String brandName = context.getString(R.string.refuel);
        if (brand != null) {
            // The substring checks run in order, so text containing more than one brand name takes
            // the first match.
            if (brand.contains("中国石油")) {
                brand = context.getString(R.string.petro_china);
                return brand;
            } else if (brand.contains("中国石化")) {
                brand = context.getString(R.string.petro_chemical);
                return brand;
            } else if (brand.contains("道达尔")) {
                brand = context.getString(R.string.Total);
                return brand;
            } else {
                brand = context.getString(R.string.refuel);
                return brand;
            }
        }
        return brandName;
    }


    /**
     * @param meter 距离 单位米
     */
    public static String formatDistance(int meter) {
        String distance;
        // Values below 1000 stay in metres, so 850 gives "850m"; negative values also take this
        // branch.
        if (meter < 1000) {
            distance = meter + "m";
        } else {
            String str = meter / 1000.0 + "";
            int index = str.indexOf(".");

            // The kilometre value is cut to one decimal, not rounded. For example, 1789 becomes
            // "1.789", the dot is at index 1, and substring(0, 3) is "1.7", giving "1.7km".
            distance = String.valueOf(meter / 1000.0).substring(0, index + 2) + "km";
        }
        return distance;
    }

    /**
     * 请求应用必要权限
     */
    public static void requestAppPermissions(Activity activity) {
        // 创建数组
        int REQUEST_EXTERNAL_STORAGE = 0;
        // If at least one check below is not granted, all eight permissions are requested together
        // with request code 0, so the result callback receives the whole array.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE
        };
        //检测是否有写的权限
        int permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission1 = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int permission2 = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permission3 = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_NETWORK_STATE);
        int permission4 = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_WIFI_STATE);
        int permission5 = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.INTERNET);
        int permission6 = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE);
        int permission7 = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CHANGE_NETWORK_STATE);


        if (permission != PackageManager.PERMISSION_GRANTED
                || permission1 != PackageManager.PERMISSION_GRANTED
                || permission2 != PackageManager.PERMISSION_GRANTED
                || permission3 != PackageManager.PERMISSION_GRANTED
                || permission4 != PackageManager.PERMISSION_GRANTED
                || permission5 != PackageManager.PERMISSION_GRANTED
                || permission6 != PackageManager.PERMISSION_GRANTED
                || permission7 != PackageManager.PERMISSION_GRANTED
                ) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
