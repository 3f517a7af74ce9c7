/*
 * Menu item listener holding one ServiceStationListActivity. Each menu click is passed, with the
 * activity, to its static lambda$initViews$1, whose boolean result goes back to ActionMenuView.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final /* synthetic */ class ServiceStationListMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
    /**
     * Final reference fixed at construction. All menu clicks are resolved against this activity.
     */
    private final ServiceStationListActivity activity;

    private ServiceStationListMenuItemListener(ServiceStationListActivity serviceStationListActivity) {
        this.activity = serviceStationListActivity;
    }

    /**
     * Public factory for outside code, because the constructor is private. Builds a new listener
     * bound to the argument.
     */
    public static ActionMenuView.OnMenuItemClickListener create(ServiceStationListActivity serviceStationListActivity) {
        return new ServiceStationListMenuItemListener(serviceStationListActivity);
    }

    private static ActionMenuView.OnMenuItemClickListener createFrom(ServiceStationListActivity serviceStationListActivity) {
        return new ServiceStationListMenuItemListener(serviceStationListActivity);
    }

    @Override // android.support.v7.widget.ActionMenuView.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The target is static, so the activity is passed explicitly. A true result tells
        // ActionMenuView the click was consumed.
        return ServiceStationListActivity.lambda$initViews$1(this.activity, menuItem);
    }
}
