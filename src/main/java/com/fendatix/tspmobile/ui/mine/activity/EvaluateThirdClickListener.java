/*
 * Sends a view click to EvaluateActivity.onSubmitClick, passing the clicked view; the listener
 * keeps only the activity reference.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class EvaluateThirdClickListener implements View.OnClickListener {
    private final EvaluateActivity activity;

    private EvaluateThirdClickListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EvaluateActivity activity) {
        return new EvaluateThirdClickListener(activity);
    }

    private static View.OnClickListener createInstance(EvaluateActivity activity) {
        return new EvaluateThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed along unchanged, so the activity can tell which view was clicked.
        this.activity.onSubmitClick(view);
    }
}
