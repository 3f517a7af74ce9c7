/*
 * Sends each toolbar menu item click to AliasActivity.handleMenuItem and returns its boolean, so
 * all item handling stays in the activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class AliasMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final AliasActivity activity;

    private AliasMenuListener(AliasActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(AliasActivity activity) {
        return new AliasMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(AliasActivity activity) {
        return new AliasMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The activity's answer is returned as given; under the ActionMenuView contract, true
        // marks the click as handled.
        return this.activity.handleMenuItem(menuItem);
    }
}
