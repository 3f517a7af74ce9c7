/*
 * Hands toolbar menu item clicks to the rescue-car detail activity's handleToolbarItem and returns
 * that boolean, which tells ActionMenuView whether the click was consumed.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class RescueCarMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final RescueCarDetailActivity activity;

    private RescueCarMenuListener(RescueCarDetailActivity activity)
    {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(RescueCarDetailActivity activity)
    {
        return new RescueCarMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(RescueCarDetailActivity activity)
    {
        return new RescueCarMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Nothing is filtered here, so every item, whatever its id, reaches the activity.
        return this.activity.handleToolbarItem(item);
    }
}
