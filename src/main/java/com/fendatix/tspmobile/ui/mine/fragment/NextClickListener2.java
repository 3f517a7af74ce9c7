/*
 * Click listener that forwards to the fragment's onNextClick, which drops fast double clicks and
 * opens the geofence info screen.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.view.View;

final class NextClickListener2 implements View.OnClickListener {
    private final CarFenceDistrictFragment fragment;

    private NextClickListener2(CarFenceDistrictFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CarFenceDistrictFragment fragment) {
        return new NextClickListener2(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onNextClick(v);
    }
}
