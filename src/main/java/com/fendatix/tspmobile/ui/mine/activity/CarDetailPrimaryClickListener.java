/*
 * Click listener made by create for a CarDetailActivity. Every click passes the clicked view to
 * onUnbindClick, and nothing else runs in between.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class CarDetailPrimaryClickListener implements View.OnClickListener {
  private final CarDetailActivity activity;

  private CarDetailPrimaryClickListener(CarDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onUnbindClick(view);
  }

  public static View.OnClickListener create(CarDetailActivity activity) {
    return new CarDetailPrimaryClickListener(activity);
  }
}
