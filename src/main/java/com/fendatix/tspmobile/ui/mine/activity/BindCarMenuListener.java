/*
 * Forwards each toolbar menu item click to the bind-car activity's handleMenuItem and returns its
 * boolean, so the activity alone decides whether ActionMenuView treats the click as consumed.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class BindCarMenuListener implements ActionMenuView.OnMenuItemClickListener
{
    private final BindCarActivity activity;

    private BindCarMenuListener(BindCarActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener tied to the activity passed in; no instance is shared
     * between callers.
     */
    public static ActionMenuView.OnMenuItemClickListener create(BindCarActivity activity)
    {
        return new BindCarMenuListener(activity);
    }

    private static ActionMenuView.OnMenuItemClickListener newInstance(BindCarActivity activity)
    {
        return new BindCarMenuListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        return this.activity.handleMenuItem(item);
    }
}
