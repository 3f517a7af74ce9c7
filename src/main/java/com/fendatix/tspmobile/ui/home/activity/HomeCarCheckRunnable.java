package com.fendatix.tspmobile.ui.home.activity;

/**
 * Calls updateProgress on its HomeCarCheckActivity$1 owner each time it runs.
 */
final class HomeCarCheckRunnable implements Runnable {
  private final HomeCarCheckActivity$1 owner;

  private HomeCarCheckRunnable(HomeCarCheckActivity$1 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.updateProgress();
  }

  public static Runnable create(HomeCarCheckActivity$1 owner) {
    return new HomeCarCheckRunnable(owner);
  }
}
