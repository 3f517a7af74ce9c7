/*
 * Forwards taps on the view it is attached to into ResetPasswdForbindedActivity.onConfirmClick,
 * passing the tapped view along.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class ResetBindedClickListener implements View.OnClickListener {
  private final ResetPasswdForbindedActivity activity;

  private ResetBindedClickListener(ResetPasswdForbindedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmClick(view);
  }

  /**
   * The constructor is private, so this factory is the only way to build the listener, and each
   * call returns a new one.
   */
  public static View.OnClickListener create(ResetPasswdForbindedActivity activity) {
    return new ResetBindedClickListener(activity);
  }
}
