/*
 * Forwards each toolbar menu click to the safe-code activity's handleMenuItem, and the returned
 * boolean goes back to ActionMenuView as the handled flag.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class SafeCodeMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final SafeCodeActivity activity;

    private SafeCodeMenuListener(SafeCodeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Builds a fresh listener on each call, tied to the activity passed in.
     */
    public static ActionMenuView.OnMenuItemClickListener create(SafeCodeActivity activity)
    {
        return new SafeCodeMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(SafeCodeActivity activity)
    {
        return new SafeCodeMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        return this.activity.handleMenuItem(item);
    }
}
