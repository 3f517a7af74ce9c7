/*
 * Relays a view click to FeedBackActivity.onHotLineClick with the clicked view; the listener keeps
 * no state besides the activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class FeedBackSecondClickListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    private FeedBackSecondClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeedBackActivity activity) {
        return new FeedBackSecondClickListener(activity);
    }

    private static View.OnClickListener createInstance(FeedBackActivity activity) {
        return new FeedBackSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed along unchanged, so the activity can tell which view was clicked.
        this.activity.onHotLineClick(view);
    }
}
