/*
 * Relays a view click to EvaluateActivity.onSatisfyClick with the clicked view; the listener keeps
 * no state besides the activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class EvaluateSecondClickListener implements View.OnClickListener {
    private final EvaluateActivity activity;

    private EvaluateSecondClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EvaluateActivity activity) {
        return new EvaluateSecondClickListener(activity);
    }

    private static View.OnClickListener createInstance(EvaluateActivity activity) {
        return new EvaluateSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed along unchanged, so the activity can tell which view was clicked.
        this.activity.onSatisfyClick(view);
    }
}
