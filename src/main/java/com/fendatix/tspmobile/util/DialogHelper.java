/*
 * Builds and shows a CommonDialog with the fingerprint icon from a long list of display options.
 * The last dialog shown is kept in one static field, so dismissDialog and getDialog can reach it
 * from anywhere. Both show methods build the same dialog, and each call overwrites the field
 * without dismissing a dialog already showing, so only the newest one is tracked.
 */
package com.fendatix.tspmobile.util;

import android.content.Context;

import com.fendatix.commons.commonwidget.CommonDialog;
import com.fendatix.tspmobile.R;

public class DialogHelper {
    /**
     * Holds the most recently built dialog; it is null before the first show and after a dismiss
     * that closed a showing dialog.
     */
    private static
    CommonDialog dialog;

    public static void showDialog(Context context, String title, String tips, String contentColor, String positiveText, String negtiveText, boolean isIconVisible, boolean titleVisible, int titleSize,int positiveTextSize, String
            cancleColor, String positiveTextColor, boolean isShowCancle, boolean isCancle,
                                  CommonDialog.OnPositiveClickListener onPositiveClickListener,CommonDialog.OnNegtiveClickListener onNegtiveClickListener) {

        // Parameters map as follows: titleSize sets the message size, positiveTextSize sets the
        // title size, isShowCancle goes to setSingle, and isCancle sets whether the dialog is
        // cancelable.
        dialog = new CommonDialog(context).setTitle(title).setMessageSize(titleSize).setContentColor(contentColor).setTitleSize(positiveTextSize).setCancleColor(cancleColor).setIconVisible(isIconVisible)
                .setSureColor(positiveTextColor)
                .setTitleVisible(titleVisible).setCancleable(isCancle).setMessage(tips).setPositive(positiveText).setNegtive(negtiveText).setSingle(isShowCancle).setIcon
                (R.mipmap.icon_fingerprint_check).setOnPositiveClickListener(onPositiveClickListener).setOnNegtiveClickListener(onNegtiveClickListener);
        dialog.show();

    }

    public static void showDialogAlt(Context context, String title, String tips, String contentColor, String positiveText, String negtiveText, boolean isIconVisible, boolean titleVisible, int titleSize,int positiveTextSize, String
            cancleColor, String positiveTextColor, boolean isShowCancle, boolean isCancle,
                                     CommonDialog.OnPositiveClickListener onPositiveClickListener,CommonDialog.OnNegtiveClickListener onNegtiveClickListener) {

        dialog = new CommonDialog(context).setTitle(title).setMessageSize(titleSize).setContentColor(contentColor).setTitleSize(positiveTextSize).setCancleColor(cancleColor).setIconVisible(isIconVisible)
                .setSureColor(positiveTextColor)
                .setTitleVisible(titleVisible).setCancleable(isCancle).setMessage(tips).setPositive(positiveText).setNegtive(negtiveText).setSingle(isShowCancle).setIcon
                (R.mipmap.icon_fingerprint_check).setOnPositiveClickListener(onPositiveClickListener).setOnNegtiveClickListener(onNegtiveClickListener);
        dialog.show();

    }

    public static void dismissDialog() {
        // The reference is cleared only when the dialog was still showing; a dialog closed some
        // other way stays referenced until the next show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static CommonDialog getDialog() {
        return dialog;
    }


}
