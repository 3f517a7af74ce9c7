package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Second click target on the same activity. Its clicks go to onLoginOtherClick, not to the handler
 * used by GestureUnlockClickListener.
 */
final class GestureUnlockSecondClickListener implements View.OnClickListener {
  private final GestureUnlockActivity activity;

  private GestureUnlockSecondClickListener(GestureUnlockActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GestureUnlockActivity activity) {
    return new GestureUnlockSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(GestureUnlockActivity activity) {
    return new GestureUnlockSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onLoginOtherClick(view);
  }
}
