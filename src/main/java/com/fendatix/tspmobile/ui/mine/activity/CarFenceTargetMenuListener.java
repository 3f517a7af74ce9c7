/*
 * Passes each toolbar menu item click to CarFenceTargetActivity.handleMenuItem and returns its
 * result, so the activity alone decides what each item does.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class CarFenceTargetMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final CarFenceTargetActivity activity;

    private CarFenceTargetMenuListener(CarFenceTargetActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(CarFenceTargetActivity activity) {
        return new CarFenceTargetMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(CarFenceTargetActivity activity) {
        return new CarFenceTargetMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returned unchanged; true tells the menu the click was consumed, while false reports it
        // as unhandled.
        return this.activity.handleMenuItem(menuItem);
    }
}
