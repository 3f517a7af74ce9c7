package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.util.DialogHelper;

/**
 * Holds no state, so one shared instance serves every caller. Closes the DialogHelper dialog.
 */
final class CarCtrlSettingRunnable implements Runnable {
  private static final CarCtrlSettingRunnable instance = new CarCtrlSettingRunnable();

  private CarCtrlSettingRunnable() {
  }

  @Override
  public void run() {
    DialogHelper.dismissDialog();
  }

  public static Runnable getInstance() {
    return instance;
  }
}
