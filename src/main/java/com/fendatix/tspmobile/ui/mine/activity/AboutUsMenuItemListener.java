/*
 * Adapts an AboutUsActivity to the toolbar menu listener interface: create wraps the activity, and
 * each menu item click is forwarded to its handleMenuItem, whose boolean result is returned
 * unchanged.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class AboutUsMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
    private final AboutUsActivity activity;

    private AboutUsMenuItemListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    public static ActionMenuView.OnMenuItemClickListener create(AboutUsActivity activity) {
        return new AboutUsMenuItemListener(activity);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return activity.handleMenuItem(item);
    }
}
