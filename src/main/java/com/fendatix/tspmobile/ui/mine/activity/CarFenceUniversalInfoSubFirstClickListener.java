/*
 * Forwards a view click to the host's onStartTimeTabClicked, where the host is a
 * CarFenceUniversalInfoActivity$2 rather than the activity itself.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class CarFenceUniversalInfoSubFirstClickListener implements View.OnClickListener {
    private final CarFenceUniversalInfoActivity$2 host;

    private CarFenceUniversalInfoSubFirstClickListener(CarFenceUniversalInfoActivity$2 host) {
        this.host = host;
    }

    /**
     * Builds a new listener bound to the given host, since the constructor is private.
     */
    public static View.OnClickListener create(CarFenceUniversalInfoActivity$2 host) {
        return new CarFenceUniversalInfoSubFirstClickListener(host);
    }

    private static View.OnClickListener createInstance(CarFenceUniversalInfoActivity$2 host) {
        return new CarFenceUniversalInfoSubFirstClickListener(host);
    }

    @Override
    public void onClick(View view) {
        this.host.onStartTimeTabClicked(view);
    }
}
