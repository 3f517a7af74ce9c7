/*
 * Dialog click handler for the negative button of the permission rationale dialog. It hands its
 * stored caller, request code and permissions to PermissionUtils.notifyPermissionDenied, which
 * reports them all as denied.
 */
package com.fendatix.tspmobile.util;

import android.content.DialogInterface;

final class PermissionDeniedListener implements DialogInterface.OnClickListener {

    private final Object target;
    private final int requestCode;
    private final String[] permissions;

    private PermissionDeniedListener(Object target, int requestCode, String[] permissions) {
        this.target = target;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    /**
     * Built by PermissionUtils.showRationaleAndRequest alongside a RetryPermissionListener for the
     * positive button.
     */
    public static DialogInterface.OnClickListener create(Object obj,
                                                         int requestCode,
                                                         String[] permissions) {
        return new PermissionDeniedListener(obj, requestCode, permissions);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.notifyPermissionDenied(target, requestCode, permissions, dialog, which);
    }
}
