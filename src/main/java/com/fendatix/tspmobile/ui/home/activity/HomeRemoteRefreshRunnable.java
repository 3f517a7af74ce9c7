/*
 * Runnable that, when run, calls onRequestTimeout on the HomeRemoteCtrtActivity passed to create;
 * it holds that activity reference for as long as the runnable itself is kept.
 */
package com.fendatix.tspmobile.ui.home.activity;

final class HomeRemoteRefreshRunnable implements Runnable {
  private final HomeRemoteCtrtActivity activity;

  private HomeRemoteRefreshRunnable(HomeRemoteCtrtActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(HomeRemoteCtrtActivity activity) {
    return new HomeRemoteRefreshRunnable(activity);
  }

  @Override
  public void run() {
    activity.onRequestTimeout();
  }
}
