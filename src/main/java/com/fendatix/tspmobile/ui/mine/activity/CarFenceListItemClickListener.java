/*
 * Ties one geofence to a click: the listener keeps a CarFenceListItemBean.GeofencesBean and, when
 * its view is clicked, hands that geofence and the view to the host's onItemClick.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import com.fendatix.tspmobile.bean.CarFenceListItemBean;

final class CarFenceListItemClickListener implements View.OnClickListener {
    private final CarFenceListActivity$1 host;
    /**
     * Set once at construction and never replaced, so every click reports this same geofence; a
     * view that should report another geofence needs a new listener from create.
     */
    private final CarFenceListItemBean.GeofencesBean geofence;

    private CarFenceListItemClickListener(CarFenceListActivity$1 host, CarFenceListItemBean.GeofencesBean geofence) {
        this.host = host;
        this.geofence = geofence;
    }

    public static View.OnClickListener create(CarFenceListActivity$1 host, CarFenceListItemBean.GeofencesBean geofence) {
        return new CarFenceListItemClickListener(host, geofence);
    }

    private static View.OnClickListener createInstance(CarFenceListActivity$1 host, CarFenceListItemBean.GeofencesBean geofence) {
        return new CarFenceListItemClickListener(host, geofence);
    }

    @Override
    public void onClick(View view) {
        this.host.onItemClick(this.geofence, view);
    }
}
