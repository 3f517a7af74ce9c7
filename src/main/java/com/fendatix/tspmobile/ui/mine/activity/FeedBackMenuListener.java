/*
 * Routes each toolbar menu item click to FeedBackActivity.onMenuItemClick and returns its boolean,
 * leaving all item handling to the activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class FeedBackMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final FeedBackActivity activity;

    private FeedBackMenuListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(FeedBackActivity activity) {
        return new FeedBackMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(FeedBackActivity activity) {
        return new FeedBackMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returned as given; under the ActionMenuView contract, true marks the click as handled.
        return this.activity.onMenuItemClick(menuItem);
    }
}
