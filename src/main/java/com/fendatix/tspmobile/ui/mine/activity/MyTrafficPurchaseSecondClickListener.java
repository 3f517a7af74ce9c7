package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Second click target on MyTrafficPurchaseActivity. It calls lambda$initListener$1 and passes the
 * clicked view unchanged.
 */
final class MyTrafficPurchaseSecondClickListener implements View.OnClickListener {
  private final MyTrafficPurchaseActivity activity;

  private MyTrafficPurchaseSecondClickListener(MyTrafficPurchaseActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseSecondClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$initListener$1(view);
  }
}
