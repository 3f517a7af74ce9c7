/*
 * Sets the launcher icon badge number through ShortcutBadger using the application context.
 * setBadge attaches the count to a notification on Xiaomi devices and applies a plain count
 * elsewhere, and clearBadge applies zero.
 */
package com.fendatix.tspmobile.util;

import android.app.Notification;
import android.os.Build;

import com.fendatix.tspmobile.app.AppApplication;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeUtils {
    public static void setBadge(Notification notification, int winCount) {
        // 小米设备的角标随通知一起设置
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            ShortcutBadger.applyNotification(AppApplication.getAppContext(), notification, winCount);
        } else {
            ShortcutBadger.applyCount(AppApplication.getAppContext(), winCount);
        }
    }

    public static void setBadgeCount(int winCount) {
        ShortcutBadger.applyCount(AppApplication.getAppContext(), winCount);
    }

    public static void clearBadge() {
        setBadgeCount(0);
    }
}
