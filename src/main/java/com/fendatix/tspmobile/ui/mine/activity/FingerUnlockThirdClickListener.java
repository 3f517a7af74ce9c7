/*
 * Relays a view click to FingerUnlockActivity.onOtherLoginClick, passing the clicked view; the
 * listener keeps only the activity reference.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class FingerUnlockThirdClickListener implements View.OnClickListener {
    private final FingerUnlockActivity activity;

    private FingerUnlockThirdClickListener(FingerUnlockActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FingerUnlockActivity activity) {
        return new FingerUnlockThirdClickListener(activity);
    }

    private static View.OnClickListener createInstance(FingerUnlockActivity activity) {
        return new FingerUnlockThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed along unchanged, so the activity can tell which view was clicked.
        this.activity.onOtherLoginClick(view);
    }
}
