/*
 * Relays toolbar menu item clicks to the traffic purchase confirm activity's handleToolbarItem and
 * returns the activity's boolean to ActionMenuView as the handled flag.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class TrafficPurchaseConfirmMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final TrafficPurchaseConfirmActivity activity;

    private TrafficPurchaseConfirmMenuListener(TrafficPurchaseConfirmActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Each call gives a separate listener bound to the given activity.
     */
    public static ActionMenuView.OnMenuItemClickListener create(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(TrafficPurchaseConfirmActivity activity)
    {
        return new TrafficPurchaseConfirmMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        return this.activity.handleToolbarItem(item);
    }
}
