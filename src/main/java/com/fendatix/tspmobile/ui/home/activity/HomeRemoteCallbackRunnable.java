package com.fendatix.tspmobile.ui.home.activity;

final class HomeRemoteCallbackRunnable implements Runnable {
  /**
   * Holds no state, so one shared instance serves every caller; run only calls
   * HomeRemoteCtrtActivity$6.runCallback.
   */
  private static final HomeRemoteCallbackRunnable instance = new HomeRemoteCallbackRunnable();

  private HomeRemoteCallbackRunnable() {
  }

  public static Runnable getInstance() {
    return instance;
  }

  @Override
  public void run() {
    HomeRemoteCtrtActivity$6.runCallback();
  }
}
