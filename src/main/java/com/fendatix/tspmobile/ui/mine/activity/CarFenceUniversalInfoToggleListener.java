/*
 * Passes each ToggleButton state change to CarFenceUniversalInfoActivity.setEffectVisible, so the
 * switch position goes straight to that method.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.ToggleButton;

final class CarFenceUniversalInfoToggleListener implements ToggleButton.OnToggleListener {
    private final CarFenceUniversalInfoActivity activity;

    private CarFenceUniversalInfoToggleListener(CarFenceUniversalInfoActivity activity) {
        this.activity = activity;
    }

    public static ToggleButton.OnToggleListener create(CarFenceUniversalInfoActivity activity) {
        return new CarFenceUniversalInfoToggleListener(activity);
    }

    private static ToggleButton.OnToggleListener createInstance(CarFenceUniversalInfoActivity activity) {
        return new CarFenceUniversalInfoToggleListener(activity);
    }

    @Override
    public void onToggleChanged(boolean checked) {
        // The checked flag is forwarded as is: true calls setEffectVisible(true) and false calls
        // setEffectVisible(false), and nothing is cached here.
        this.activity.setEffectVisible(checked);
    }
}
