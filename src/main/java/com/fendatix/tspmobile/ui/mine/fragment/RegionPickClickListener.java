/*
 * Click listener that forwards to the fragment's onRegionPickClick, which resets the picker flags
 * and shows the region picker.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

final class RegionPickClickListener implements View.OnClickListener {
    private final CarFenceDistrictFragment fragment;

    private RegionPickClickListener(CarFenceDistrictFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CarFenceDistrictFragment fragment) {
        return new RegionPickClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onRegionPickClick(v);
    }
}
