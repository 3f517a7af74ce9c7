/*
 * Dialog click handler for the positive button of the permission rationale dialog. It passes its
 * stored caller, permissions and request code to PermissionUtils.retryPermissionRequest, which
 * asks the platform again.
 */
package com.fendatix.tspmobile.util;

import android.content.DialogInterface;

final class RetryPermissionListener implements DialogInterface.OnClickListener {

    private final Object target;
    private final String[] permissions;
    private final int requestCode;

    private RetryPermissionListener(Object target, String[] permissions, int requestCode) {
        this.target = target;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Here permissions come before the request code, the reverse of
     * PermissionDeniedListener.create.
     */
    public static DialogInterface.OnClickListener create(Object obj,
                                                         String[] permissions,
                                                         int requestCode) {
        return new RetryPermissionListener(obj, permissions, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.retryPermissionRequest(target, permissions, requestCode, dialog, which);
    }
}
