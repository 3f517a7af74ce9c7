/*
 * Holds one CarDetailActivity set at creation. create is the only way to build it, and each click
 * passes the clicked view unchanged to the activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Third CarDetailActivity click route, forwarding to onCallClick.
 */
final class CarDetailTertiaryClickListener implements View.OnClickListener {
  private final CarDetailActivity activity;

  private CarDetailTertiaryClickListener(CarDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCallClick(view);
  }

  public static View.OnClickListener create(CarDetailActivity activity) {
    return new CarDetailTertiaryClickListener(activity);
  }
}
