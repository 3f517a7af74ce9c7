/*
 * Click listener made by create for a CarDetailActivity. Each click hands the clicked view to
 * onUpdateCarNumClick, with no checks or state of its own.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class CarDetailSecondaryClickListener implements View.OnClickListener {
  private final CarDetailActivity activity;

  private CarDetailSecondaryClickListener(CarDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onUpdateCarNumClick(view);
  }

  public static View.OnClickListener create(CarDetailActivity activity) {
    return new CarDetailSecondaryClickListener(activity);
  }
}
