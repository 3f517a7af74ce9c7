package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards clicks to lambda$initListener$0 on the activity. Its sibling listener targets
 * lambda$initListener$1 instead.
 */
final class MyTrafficPurchaseClickListener implements View.OnClickListener {
  private final MyTrafficPurchaseActivity activity;

  private MyTrafficPurchaseClickListener(MyTrafficPurchaseActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$initListener$0(view);
  }
}
