/*
 * Static helpers that ask Android system services about the running app and device. They report
 * whether a process with a given name is running, the current process name, whether a permission
 * is held, and the Wi-Fi IPv4 address as dotted text. They also build an intent for the system
 * app-details screen and relaunch the app's launch activity. The methods share no state, and each
 * call reads the services again.
 */
package com.fendatix.tspmobile.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.LogUtils;

import java.util.List;

/**
 *  与app相关的一些工具方法
 */
public class AppUtils {

    /**
     * These settings constants are used only below API level 9, where the app-details activity is
     * addressed by explicit class name and receives the package name in an extra.
     */
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    private static final String SETTINGS_APP_DETAILS_CLASS = "com.android.settings.InstalledAppDetails";
    private static final String APP_PKG_EXTRA = "pkg";
    private static final String PKG_NAME_EXTRA = "com.android.settings.ApplicationPkgName";
    private static final String PACKAGE_SCHEME = "package";

    /**
     *  判断程序是否正在运行
     * @param ctx
     * @param packageName
     * @return
     */
    public static boolean isAppAlive(Context ctx, String packageName) {

        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningProcessInfoList = am.getRunningAppProcesses();
        // Matching is by exact process name, so a secondary process whose name adds a suffix to
        // the package does not count; a null process list yields false.
        for (int i = 0; runningProcessInfoList != null && i < runningProcessInfoList.size(); i++) {
            if (runningProcessInfoList.get(i).processName.equals(packageName)) {
                LogUtils.logi(String.format("the %s is running, isAppAlive return true", packageName));
                return true;
            }

        }
        LogUtils.logi(String.format("the %s is not running, isAppAlive return false", packageName));

        return false;
    }

    /**
     *  判断一个权限是否已经被授予
     * @param context
     * @param permissionName
     * @return
     */

    public static boolean hasPermission(Context context, String permissionName) {
        // The check covers both the calling process during IPC and this app, so a grant held by
        // either side makes the result true.
        return context.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     *  获取应用详情页面intent
     *
     * @return
     */
    public static Intent getAppDetailsIntent(String packageName) {
        final Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // API 9 and up use the public app-details settings action with a package:<name> URI; older
        // levels target the settings activity directly, with the extra key "pkg" on level 8 and
        // the long key below that.
        if (apiLevel >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            final Uri uri = Uri.fromParts(PACKAGE_SCHEME, packageName, null);
            intent.setData(uri);
        } else {
            final String pkgName = (apiLevel == 8 ? APP_PKG_EXTRA : PKG_NAME_EXTRA);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(SETTINGS_PACKAGE, SETTINGS_APP_DETAILS_CLASS);
            intent.putExtra(pkgName, packageName);
        }
        return intent;
    }


    /**
     * 重启应用
     */
    public static void restartApp(){
        // Starts the launch activity of this app's own package; CLEAR_TOP removes any activities
        // above it if it is already in the task.
        Intent intent  = BaseApplication.getInstance().getPackageManager().getLaunchIntentForPackage(BaseApplication.getInstance().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * Gets the IP address of WIFI
     *
     * @return IP address
     */
    public static String getWifiIp(Context mContext) {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        StringBuilder sb = new StringBuilder();
        String ip = null;
        try {
            // Any exception from the Wi-Fi service calls is caught, and the returned string is
            // then a warning text followed by the exception message instead of an address.
            ip = intToIp(wifiManager.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            sb.append(" 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n").append(e.getMessage());
            ip = sb.toString();
        }
        return ip;
    }
    /**
     *  获取当前进程的名称
     */
    public static String getCurrentProcessName(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningProcessInfoList = am.getRunningAppProcesses();
        if (runningProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningProcessInfoList) {
                // Matching on pid rather than name makes this work in any of the app's processes;
                // null comes back when nothing matches or the list is null.
                if (appProcess.pid == android.os.Process.myPid()) {
                    if (appProcess.processName != null) {
                        return appProcess.processName;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Converts an integer to IP address.
     *
     * @param i
     *            int to be converted
     * @return IP address
     */
    public static String intToIp(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(i & 0xFF).append(".");
        sb.append((i >> 8) & 0xFF).append(".");
        sb.append((i >> 16) & 0xFF).append(".");
        sb.append((i >> 24) & 0xFF);
        return sb.toString();
    }


}
