/*
 * Sends every ActionMenuView item click to CarFencePeriodActivity.handleMenuItem and returns that
 * method's boolean, so the listener holds no menu logic of its own.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class CarFencePeriodMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final CarFencePeriodActivity activity;

    private CarFencePeriodMenuListener(CarFencePeriodActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from the static factories; the activity
     * given here receives every later click.
     */
    public static ActionMenuView.OnMenuItemClickListener create(CarFencePeriodActivity activity) {
        return new CarFencePeriodMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(CarFencePeriodActivity activity) {
        return new CarFencePeriodMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.activity.handleMenuItem(menuItem);
    }
}
