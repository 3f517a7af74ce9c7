package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards view clicks to onFingerToggleClick. Holds a strong reference to the activity while registered.
 */
final class CarCtrlSettingClickListener implements View.OnClickListener {
  private final CarCtrlSettingActivity activity;

  private CarCtrlSettingClickListener(CarCtrlSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onFingerToggleClick(view);
  }

  public static View.OnClickListener create(CarCtrlSettingActivity activity) {
    return new CarCtrlSettingClickListener(activity);
  }
}
