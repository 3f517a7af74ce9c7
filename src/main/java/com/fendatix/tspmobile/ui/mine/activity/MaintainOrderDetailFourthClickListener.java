package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards to lambda$initListener$4 on the activity. The clicked view is passed through unchanged,
 * and no other state is kept.
 */
final class MaintainOrderDetailFourthClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailFourthClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailFourthClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailFourthClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$initListener$4(view);
  }
}
