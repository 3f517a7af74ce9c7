/*
 * Forwards toolbar menu item clicks to the order-detail activity's handleToolbarMenuItem and
 * returns its result to ActionMenuView as the consumed flag.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class TakeCareOrderMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final TakeCareOrderDetailActivity activity;

    private TakeCareOrderMenuListener(TakeCareOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(TakeCareOrderDetailActivity activity)
    {
        return new TakeCareOrderMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Other activities name their method handleToolbarItem or handleMenuItem, so a copy of
        // this class made for another screen needs this call changed.
        return this.activity.handleToolbarMenuItem(item);
    }
}
