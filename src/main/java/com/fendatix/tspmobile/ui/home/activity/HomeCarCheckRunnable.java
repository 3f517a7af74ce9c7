package com.fendatix.tspmobile.ui.home.activity;

/**
 * Calls updateProgress on its ProgressTask owner each time it runs.
 */
final class HomeCarCheckRunnable implements Runnable {
  private final ProgressTask owner;

  private HomeCarCheckRunnable(ProgressTask owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.updateProgress();
  }

  public static Runnable create(ProgressTask owner) {
    return new HomeCarCheckRunnable(owner);
  }
}
