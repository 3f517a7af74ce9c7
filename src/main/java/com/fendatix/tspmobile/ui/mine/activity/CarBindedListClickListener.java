package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards view clicks to onBindCarClick. Each create call makes a new listener bound to that
 * activity.
 */
final class CarBindedListClickListener implements View.OnClickListener {
  private final CarBindedListActivity activity;

  private CarBindedListClickListener(CarBindedListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBindCarClick(view);
  }

  public static View.OnClickListener create(CarBindedListActivity activity) {
    return new CarBindedListClickListener(activity);
  }
}
