/*
 * Runnable whose run calls showLoadingDialog on the BindCarActivity given to create, which is the
 * only way to build one.
 */
package com.fendatix.tspmobile.ui.mine.activity;

final class BindCarRefreshRunnable implements Runnable {
  private final BindCarActivity activity;

  private BindCarRefreshRunnable(BindCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showLoadingDialog();
  }

  public static Runnable create(BindCarActivity activity) {
    return new BindCarRefreshRunnable(activity);
  }
}
