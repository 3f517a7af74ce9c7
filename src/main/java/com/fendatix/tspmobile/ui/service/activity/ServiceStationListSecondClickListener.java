/*
 * Click listener tied to one ServiceStationListActivity. Each clicked view is handed to the
 * activity's onClearClick.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final /* synthetic */ class ServiceStationListSecondClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Every click goes to this same activity instance.
     */
    private final ServiceStationListActivity activity;

    private ServiceStationListSecondClickListener(ServiceStationListActivity serviceStationListActivity) {
        this.activity = serviceStationListActivity;
    }

    /**
     * Because the constructor is private, outside code obtains bound listeners here. Each call
     * creates a fresh one for the given activity.
     */
    public static View.OnClickListener create(ServiceStationListActivity serviceStationListActivity) {
        return new ServiceStationListSecondClickListener(serviceStationListActivity);
    }

    private static View.OnClickListener createFrom(ServiceStationListActivity serviceStationListActivity) {
        return new ServiceStationListSecondClickListener(serviceStationListActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Forwards the clicked view to the activity's onClearClick. The handler must
        // remain non-private.
        this.activity.onClearClick(view);
    }
}
