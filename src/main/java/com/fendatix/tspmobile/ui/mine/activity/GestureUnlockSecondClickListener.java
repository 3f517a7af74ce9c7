package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Second click target on the same activity. Its clicks go to lambda$onCreate$3, not to the handler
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
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$onCreate$3(view);
  }
}
