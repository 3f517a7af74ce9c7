package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener bound to one GestureUnlockActivity. Every click goes, with its view, to
 * lambda$onCreate$2.
 */
final class GestureUnlockClickListener implements View.OnClickListener {
  private final GestureUnlockActivity activity;

  private GestureUnlockClickListener(GestureUnlockActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GestureUnlockActivity activity) {
    return new GestureUnlockClickListener(activity);
  }

  private static View.OnClickListener newInstance(GestureUnlockActivity activity) {
    return new GestureUnlockClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$onCreate$2(view);
  }
}
