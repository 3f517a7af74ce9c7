/*
 * Dialog click handler that forwards its stored activity and caller to
 * PermissionUtils.openAppSettings, which opens this app's system settings page.
 */
package com.fendatix.tspmobile.util;

import android.app.Activity;
import android.content.DialogInterface;

final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final Object target;

    private AppSettingsClickListener(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    /**
     * Factory used by PermissionUtils to build the settings dialog's positive button.
     */
    public static DialogInterface.OnClickListener create(Activity activity, Object target) {
        return new AppSettingsClickListener(activity, target);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.openAppSettings(activity, target, dialog, which);
    }
}
