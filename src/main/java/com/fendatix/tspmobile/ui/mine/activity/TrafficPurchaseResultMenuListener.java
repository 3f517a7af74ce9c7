/*
 * Forwards menu item clicks to the traffic purchase result activity's handleMenuItem and returns
 * its boolean as the handled flag.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Implements Toolbar.OnMenuItemClickListener rather than the ActionMenuView listener used by the
 * other menu listeners, so it must be set on a Toolbar.
 */
final class TrafficPurchaseResultMenuListener implements Toolbar.OnMenuItemClickListener
{
    private final TrafficPurchaseResultActivity activity;

    private TrafficPurchaseResultMenuListener(TrafficPurchaseResultActivity activity)
    {
        this.activity = activity;
    }

    public static Toolbar.OnMenuItemClickListener create(TrafficPurchaseResultActivity activity)
    {
        return new TrafficPurchaseResultMenuListener(activity);
    }

    private static Toolbar.OnMenuItemClickListener newInstance(TrafficPurchaseResultActivity activity)
    {
        return new TrafficPurchaseResultMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        return activity.handleMenuItem(item);
    }
}
