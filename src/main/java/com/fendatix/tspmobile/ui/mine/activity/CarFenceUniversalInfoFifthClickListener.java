/*
 * Turns a view click into a call to CarFenceUniversalInfoActivity.onNumbersClicked, passing the
 * clicked view through unchanged.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class CarFenceUniversalInfoFifthClickListener implements View.OnClickListener {
    /**
     * A final, strong reference, so the activity stays reachable for as long as any view keeps
     * this listener set.
     */
    private final CarFenceUniversalInfoActivity activity;

    private CarFenceUniversalInfoFifthClickListener(CarFenceUniversalInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CarFenceUniversalInfoActivity activity) {
        return new CarFenceUniversalInfoFifthClickListener(activity);
    }

    private static View.OnClickListener createInstance(CarFenceUniversalInfoActivity activity) {
        return new CarFenceUniversalInfoFifthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onNumbersClicked(view);
    }
}
