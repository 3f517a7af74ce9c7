package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards view clicks to the activity's onRetryClick. Holds a strong reference to the
 * activity while registered.
 */
final class TrafficPurchaseResultClickListener implements View.OnClickListener {
  private final TrafficPurchaseResultActivity activity;

  private TrafficPurchaseResultClickListener(TrafficPurchaseResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onRetryClick(view);
  }

  public static View.OnClickListener create(TrafficPurchaseResultActivity activity) {
    return new TrafficPurchaseResultClickListener(activity);
  }
}
