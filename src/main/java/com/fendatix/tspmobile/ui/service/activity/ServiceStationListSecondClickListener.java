package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener bound to one ServiceStationListActivity. While a view holds it, the activity
 * stays reachable.
 */
final /* synthetic */ class ServiceStationListSecondClickListener implements View.OnClickListener {
    private final ServiceStationListActivity activity;

    private ServiceStationListSecondClickListener(ServiceStationListActivity serviceStationListActivity) {
        this.activity = serviceStationListActivity;
    }

    public static View.OnClickListener create(ServiceStationListActivity serviceStationListActivity) {
        return new ServiceStationListSecondClickListener(serviceStationListActivity);
    }

    private static View.OnClickListener createFrom(ServiceStationListActivity serviceStationListActivity) {
        return new ServiceStationListSecondClickListener(serviceStationListActivity);
    }

    @Override // android.view.View.OnClickListener
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Forwards the activity and the clicked view to lambda$initViews$3. The handler must
        // remain static and non-private.
        ServiceStationListActivity.lambda$initViews$3(this.activity, view);
    }
}
