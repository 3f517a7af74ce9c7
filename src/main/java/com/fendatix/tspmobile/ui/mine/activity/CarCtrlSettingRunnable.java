package com.fendatix.tspmobile.ui.mine.activity;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class CarCtrlSettingRunnable implements Runnable {
  private static final CarCtrlSettingRunnable instance = new CarCtrlSettingRunnable();

  private CarCtrlSettingRunnable() {
  }

  @Override
  public void run() {
    CarCtrlSettingActivity$1.dismissDialog();
  }

  public static Runnable getInstance() {
    return instance;
  }
}
