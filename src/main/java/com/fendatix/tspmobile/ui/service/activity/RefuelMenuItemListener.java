/*
 * Menu item listener holding one RefuelActivity. It forwards each toolbar menu click to the
 * activity's onToolbarItemSelected and lets that handler decide whether the click was handled.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final /* synthetic */ class RefuelMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
    /**
     * Fixed in the constructor. Every menu click this listener sees is resolved by this single
     * activity.
     */
    private final RefuelActivity activity;

    private RefuelMenuItemListener(RefuelActivity refuelActivity) {
        this.activity = refuelActivity;
    }

    /**
     * The constructor is private, so outside code must build a bound listener here. Each call
     * yields a new instance tied to the argument.
     */
    public static ActionMenuView.OnMenuItemClickListener create(RefuelActivity refuelActivity) {
        return new RefuelMenuItemListener(refuelActivity);
    }

    private static ActionMenuView.OnMenuItemClickListener createFrom(RefuelActivity refuelActivity) {
        return new RefuelMenuItemListener(refuelActivity);
    }

    @Override // android.support.v7.widget.ActionMenuView.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The result of onToolbarItemSelected is returned unchanged. ActionMenuView reads true as
        // meaning the click was consumed.
        return this.activity.onToolbarItemSelected(menuItem);
    }
}
