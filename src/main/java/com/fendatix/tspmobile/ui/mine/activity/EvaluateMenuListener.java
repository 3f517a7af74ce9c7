/*
 * Passes each toolbar menu item click to EvaluateActivity.onMenuItemClick and returns its boolean,
 * so the activity decides what each item does.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class EvaluateMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final EvaluateActivity activity;

    private EvaluateMenuListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(EvaluateActivity activity) {
        return new EvaluateMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(EvaluateActivity activity) {
        return new EvaluateMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The result is returned unchanged; true tells the menu the click was consumed.
        return this.activity.onMenuItemClick(menuItem);
    }
}
