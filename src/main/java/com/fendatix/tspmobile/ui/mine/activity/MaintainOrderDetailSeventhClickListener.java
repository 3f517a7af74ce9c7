package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls lambda$initListener$7, the highest handler number in this set. It is bound to one
 * MaintainOrderDetailActivity.
 */
final class MaintainOrderDetailSeventhClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailSeventhClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSeventhClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSeventhClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$initListener$7(view);
  }
}
