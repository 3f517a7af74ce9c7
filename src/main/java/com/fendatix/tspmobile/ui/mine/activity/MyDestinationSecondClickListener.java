package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards clicks to lambda$null$1, a different handler from the one MyDestinationClickListener
 * uses.
 */
final class MyDestinationSecondClickListener implements View.OnClickListener {
  private final MyDestinationActivity activity;

  private MyDestinationSecondClickListener(MyDestinationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MyDestinationActivity activity) {
    return new MyDestinationSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyDestinationActivity activity) {
    return new MyDestinationSecondClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$null$1(view);
  }
}
