/*
 * Forwards taps to ResetPasswdForUnbindedActivity.onConfirmClick with the tapped view; the
 * constructor is private, so create is the only way to build one.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class ResetUnbindedClickListener implements View.OnClickListener {
  private final ResetPasswdForUnbindedActivity activity;

  private ResetUnbindedClickListener(ResetPasswdForUnbindedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmClick(view);
  }

  public static View.OnClickListener create(ResetPasswdForUnbindedActivity activity) {
    return new ResetUnbindedClickListener(activity);
  }
}
