/*
 * Provides one shared Runnable that calls DialogHelper.dismissDialog each time it runs.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.util.DialogHelper;

final class FingerUnlockRunnable implements Runnable {
  /**
   * Built once when the class loads; it has no fields, so the same object can go to any caller.
   */
  private static final FingerUnlockRunnable INSTANCE = new FingerUnlockRunnable();

  private FingerUnlockRunnable() { }

  public static Runnable getInstance() {
    return INSTANCE;
  }

  @Override
  public void run() {
    DialogHelper.dismissDialog();
  }
}
