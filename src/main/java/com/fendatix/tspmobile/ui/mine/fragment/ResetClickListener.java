/*
 * Click listener that forwards to the fragment's onResetClick, which clears the map and recentres
 * on the next location fix.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    private final CarFenceDistrictFragment fragment;

    private ResetClickListener(CarFenceDistrictFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CarFenceDistrictFragment fragment) {
        return new ResetClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onResetClick(v);
    }
}
