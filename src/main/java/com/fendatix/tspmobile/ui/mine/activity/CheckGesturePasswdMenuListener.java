/*
 * Sends each toolbar menu item click to CheckGestruePasswdActivity.handleMenuItem and returns its
 * boolean, so all item handling stays in the activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class CheckGesturePasswdMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final CheckGestruePasswdActivity activity;

    private CheckGesturePasswdMenuListener(CheckGestruePasswdActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(CheckGestruePasswdActivity activity) {
        return new CheckGesturePasswdMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(CheckGestruePasswdActivity activity) {
        return new CheckGesturePasswdMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returned as given; under the ActionMenuView contract, true marks the click as consumed.
        return this.activity.handleMenuItem(menuItem);
    }
}
