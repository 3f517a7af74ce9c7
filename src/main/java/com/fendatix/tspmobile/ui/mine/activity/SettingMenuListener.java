/*
 * Relays toolbar menu item clicks to the settings activity's handleToolbarItem and returns its
 * boolean, which ActionMenuView reads as whether the click was handled.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class SettingMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final SettingActivity activity;

    private SettingMenuListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns a new listener for the given activity on every call.
     */
    public static ActionMenuView.OnMenuItemClickListener create(SettingActivity activity)
    {
        return new SettingMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(SettingActivity activity)
    {
        return new SettingMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        return this.activity.handleToolbarItem(item);
    }
}
