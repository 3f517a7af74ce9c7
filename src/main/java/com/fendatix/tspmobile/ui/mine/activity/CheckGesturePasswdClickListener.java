/*
 * Forwards a view click to CheckGestruePasswdActivity.onForgetPasswdClick, passing the clicked
 * view unchanged.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class CheckGesturePasswdClickListener implements View.OnClickListener {
    private final CheckGestruePasswdActivity activity;

    private CheckGesturePasswdClickListener(CheckGestruePasswdActivity activity) {
        this.activity = activity;
    }

    /**
     * Public factory; the constructor is private, so each listener is bound here to one activity.
     */
    public static View.OnClickListener create(CheckGestruePasswdActivity activity) {
        return new CheckGesturePasswdClickListener(activity);
    }

    private static View.OnClickListener createInstance(CheckGestruePasswdActivity activity) {
        return new CheckGesturePasswdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onForgetPasswdClick(view);
    }
}
