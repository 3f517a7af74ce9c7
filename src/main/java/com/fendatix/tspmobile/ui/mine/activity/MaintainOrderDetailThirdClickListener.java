package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls lambda$initListener$3. The ordinal in the class name does not match the handler number, so
 * go by the call itself.
 */
final class MaintainOrderDetailThirdClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailThirdClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailThirdClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailThirdClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$initListener$3(view);
  }
}
