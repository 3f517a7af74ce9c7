/*
 * Passes toolbar menu item clicks to the traffic purchase detail activity's handleMenuClick and
 * returns its boolean, which tells ActionMenuView whether the click was handled.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class TrafficPurchaseDetailMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final TrafficPurchaseDetailActivity activity;

    private TrafficPurchaseDetailMenuListener(TrafficPurchaseDetailActivity activity)
    {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(TrafficPurchaseDetailActivity activity)
    {
        return new TrafficPurchaseDetailMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(TrafficPurchaseDetailActivity activity)
    {
        return new TrafficPurchaseDetailMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // No item is filtered here, so every menu item reaches the activity.
        return activity.handleMenuClick(item);
    }
}
