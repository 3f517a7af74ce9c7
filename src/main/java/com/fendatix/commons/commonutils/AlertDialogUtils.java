// One AlertDialog at a time, with a positive and an optional negative button.
package com.fendatix.commons.commonutils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class AlertDialogUtils {

    private static AlertDialog dialog;

    /**
     * The negative button, shown when negativeText is not null, only dismisses.
     */
    public static void showAlertDialogWithPositiveListner(Context context, String title, String message, String positiveText,
                                                          String negativeText, DialogInterface.OnClickListener positive,
                                                          boolean cancelable) {
        showAlertDialogWithTwoListner(context, title, message, positiveText, negativeText, positive, null, cancelable);
    }

    /**
     * A null listener just dismisses; a null text leaves its button out; an empty title is left out.
     */
    public static void showAlertDialogWithTwoListner(Context context, String title, String message, String positiveText,
                                                     String negativeText, DialogInterface.OnClickListener positive,
                                                     DialogInterface.OnClickListener negative, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable);
        if (!StringUtil.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positive);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        if (isShowing()) {
            dialog.dismiss();
        }
        dialog = builder.create();
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dimissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
