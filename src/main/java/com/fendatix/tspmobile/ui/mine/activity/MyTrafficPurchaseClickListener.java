/*
 * Adapts view clicks on one MyTrafficPurchaseActivity into method calls and passes the clicked
 * view through unchanged.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards clicks to onRecordClick on the activity. Its sibling listener targets
 * onPayClick instead.
 */
final class MyTrafficPurchaseClickListener implements View.OnClickListener {
  /**
   * Final reference set in the constructor; it is the only state the listener keeps.
   */
  private final MyTrafficPurchaseActivity activity;

  private MyTrafficPurchaseClickListener(MyTrafficPurchaseActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so instances come from this factory, a new one on each call.
   */
  public static View.OnClickListener create(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRecordClick(view);
  }
}
