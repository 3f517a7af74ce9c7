/*
 * Forwards a view click to FeedBackActivity.onSubmitClick, passing the clicked view; the listener
 * keeps only the activity reference.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class FeedBackFirstClickListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    private FeedBackFirstClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeedBackActivity activity) {
        return new FeedBackFirstClickListener(activity);
    }

    private static View.OnClickListener createInstance(FeedBackActivity activity) {
        return new FeedBackFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed along unchanged, so the activity can tell which view was clicked.
        this.activity.onSubmitClick(view);
    }
}
