/*
 * Menu item listener tied to one CarSelectActivity. It forwards each menu item click to the
 * activity's onMenuItemSelected, and the handler decides whether the click counts as handled.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final /* synthetic */ class CarSelectMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
    /**
     * Final reference set in the constructor. All menu clicks are answered by this single activity
     * instance.
     */
    private final CarSelectActivity activity;

    private CarSelectMenuItemListener(CarSelectActivity carSelectActivity) {
        this.activity = carSelectActivity;
    }

    /**
     * Because the constructor is private, code outside this class obtains a listener through this
     * factory. Each call builds a new one bound to the argument.
     */
    public static ActionMenuView.OnMenuItemClickListener create(CarSelectActivity carSelectActivity) {
        return new CarSelectMenuItemListener(carSelectActivity);
    }

    private static ActionMenuView.OnMenuItemClickListener createFrom(CarSelectActivity carSelectActivity) {
        return new CarSelectMenuItemListener(carSelectActivity);
    }

    @Override // android.support.v7.widget.ActionMenuView.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns the handler's result as is. ActionMenuView reads true as handled.
        return this.activity.onMenuItemSelected(menuItem);
    }
}
