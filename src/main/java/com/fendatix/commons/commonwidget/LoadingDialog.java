// The process-wide progress dialog (spinner and message), built in code.
package com.fendatix.commons.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {

    /** The dialog on screen, or null. */
    public static Dialog mLoadingDialog;

    /**
     * Replaces any current loading dialog with a new one on the activity.
     */
    public static Dialog showDialogForLoading(Activity activity, String msg, boolean cancelable) {
        cancelDialogForLoading();
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setPadding(padding / 2, 0, 0, 0);
        layout.addView(text);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        // A dialog closed by the back key is forgotten too.
        dialog.setOnDismissListener(d -> {
            if (mLoadingDialog == dialog) {
                mLoadingDialog = null;
            }
        });
        mLoadingDialog = dialog;
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses the current loading dialog, if any, and clears mLoadingDialog.
     */
    public static void cancelDialogForLoading() {
        Dialog dialog = mLoadingDialog;
        mLoadingDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
