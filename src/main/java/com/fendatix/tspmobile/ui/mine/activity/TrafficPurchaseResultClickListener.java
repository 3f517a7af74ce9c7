package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards view clicks to the activity through access$2000. Holds a strong reference to the
 * activity while registered.
 */
final class TrafficPurchaseResultClickListener implements View.OnClickListener {
  private final TrafficPurchaseResultActivity activity;

  private TrafficPurchaseResultClickListener(TrafficPurchaseResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    TrafficPurchaseResultActivity.access$2000(activity, view);
  }

  public static View.OnClickListener create(TrafficPurchaseResultActivity activity) {
    return new TrafficPurchaseResultClickListener(activity);
  }
}
