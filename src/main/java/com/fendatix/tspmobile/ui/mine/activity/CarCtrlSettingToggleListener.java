package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.ToggleButton.OnToggleListener;

/**
 * Passes the new toggle state unchanged to openSafeCodePage, so the activity receives both on and off
 * transitions.
 */
final class CarCtrlSettingToggleListener implements OnToggleListener {
  private final CarCtrlSettingActivity activity;

  private CarCtrlSettingToggleListener(CarCtrlSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggleChanged(boolean isOn) {
    activity.openSafeCodePage(isOn);
  }

  public static OnToggleListener create(CarCtrlSettingActivity activity) {
    return new CarCtrlSettingToggleListener(activity);
  }
}
