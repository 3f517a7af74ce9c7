/*
 * A Runnable that holds a MainActivity and calls its showSafeCodeDialog when run, so the dialog
 * can be posted to a Handler.
 */
package com.fendatix.tspmobile.ui.main.activity;

final class ShowSafeCodeDialogTask implements Runnable {
  private final MainActivity activity;

  private ShowSafeCodeDialogTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.showSafeCodeDialog();
  }

  public static Runnable create(MainActivity activity) {
    return new ShowSafeCodeDialogTask(activity);
  }
}
