/*
 * Runnable built only through create that, each time it runs, calls showProgress on the
 * UserAuthenticationActivity it holds.
 */
package com.fendatix.tspmobile.ui.mine.activity;

final class UserAuthenticationRefreshTask implements Runnable {
  private final UserAuthenticationActivity activity;

  private UserAuthenticationRefreshTask(UserAuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.showProgress();
  }

  public static Runnable create(UserAuthenticationActivity activity) {
    return new UserAuthenticationRefreshTask(activity);
  }
}
