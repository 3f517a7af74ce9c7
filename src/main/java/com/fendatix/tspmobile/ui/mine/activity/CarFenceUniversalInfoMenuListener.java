/*
 * Routes each toolbar menu item click to CarFenceUniversalInfoActivity.onToolbarItemSelected and
 * returns its boolean, so that activity method decides how every item is handled.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class CarFenceUniversalInfoMenuListener implements ActionMenuView.OnMenuItemClickListener {
    private final CarFenceUniversalInfoActivity activity;

    private CarFenceUniversalInfoMenuListener(CarFenceUniversalInfoActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(CarFenceUniversalInfoActivity activity) {
        return new CarFenceUniversalInfoMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener createInstance(CarFenceUniversalInfoActivity activity) {
        return new CarFenceUniversalInfoMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The result goes back to the ActionMenuView unchanged; true reports the click as
        // consumed.
        return this.activity.onToolbarItemSelected(menuItem);
    }
}
