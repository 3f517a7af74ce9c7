/*
 * Routes each ActionMenuView item click to CheckSafeCodeActivity.handleMenuItem and returns its
 * result, so the listener holds no menu logic.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class CheckSafeCodeMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final CheckSafeCodeActivity activity;

    private CheckSafeCodeMenuListener(CheckSafeCodeActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(CheckSafeCodeActivity activity) {
        return new CheckSafeCodeMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(CheckSafeCodeActivity activity) {
        return new CheckSafeCodeMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The boolean goes back unchanged; false reports the item click as unhandled.
        return this.activity.handleMenuItem(menuItem);
    }
}
