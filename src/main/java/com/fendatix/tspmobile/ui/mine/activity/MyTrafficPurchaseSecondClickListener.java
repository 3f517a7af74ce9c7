/*
 * Adapts view clicks on one MyTrafficPurchaseActivity into calls to a single handler method and
 * keeps no other state.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Second click target on MyTrafficPurchaseActivity. It calls onPayClick and passes the
 * clicked view unchanged.
 */
final class MyTrafficPurchaseSecondClickListener implements View.OnClickListener {
  /**
   * Final and set by the constructor, so the target activity never changes.
   */
  private final MyTrafficPurchaseActivity activity;

  private MyTrafficPurchaseSecondClickListener(MyTrafficPurchaseActivity activity) {
    this.activity = activity;
  }

  /**
   * The private constructor makes this factory the way in; each call returns a new listener.
   */
  public static View.OnClickListener create(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onPayClick(view);
  }
}
