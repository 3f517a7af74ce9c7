package com.fendatix.tspmobile.ui.home.activity;

import com.fendatix.tspmobile.util.DialogHelper;

final class HomeRemoteCallbackRunnable implements Runnable {
  /**
   * Holds no state, so one shared instance serves every caller; run only calls
   * DialogHelper.dismissDialog.
   */
  private static final HomeRemoteCallbackRunnable instance = new HomeRemoteCallbackRunnable();

  private HomeRemoteCallbackRunnable() {
  }

  public static Runnable getInstance() {
    return instance;
  }

  @Override
  public void run() {
    DialogHelper.dismissDialog();
  }
}
