/*
 * Relays toolbar menu item clicks to the traffic purchase record activity's handleMenuClick and
 * returns its boolean to ActionMenuView as the handled flag.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class TrafficPurchaseRecordMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final TrafficPurchaseRecordActivity activity;

    private TrafficPurchaseRecordMenuListener(TrafficPurchaseRecordActivity activity)
    {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(TrafficPurchaseRecordActivity activity)
    {
        return new TrafficPurchaseRecordMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(TrafficPurchaseRecordActivity activity)
    {
        return new TrafficPurchaseRecordMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Every item goes to the activity unfiltered.
        return activity.handleMenuClick(item);
    }
}
