package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards view clicks to onAddClick. Each create call returns a new listener for that activity.
 */
final class CarFenceListClickListener implements View.OnClickListener {
  private final CarFenceListActivity activity;

  private CarFenceListClickListener(CarFenceListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onAddClick(view);
  }

  public static View.OnClickListener create(CarFenceListActivity activity) {
    return new CarFenceListClickListener(activity);
  }
}
