package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.ToggleButton.OnToggleListener;

/**
 * Passes the new toggle state unchanged to access$2500, so the activity receives both on and off
 * transitions.
 */
final class CarCtrlSettingToggleListener implements OnToggleListener {
  private final CarCtrlSettingActivity activity;

  private CarCtrlSettingToggleListener(CarCtrlSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggle(boolean isOn) {
    CarCtrlSettingActivity.access$2500(activity, isOn);
  }

  public static OnToggleListener create(CarCtrlSettingActivity activity) {
    return new CarCtrlSettingToggleListener(activity);
  }
}
