/*
 * Adapts CarFenceActivity to the CNToolbar LeftButtonClickListener. The left-button callback takes
 * no view, and each call just runs the activity's onBackClick.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.CNToolbar.LeftButtonClickListener;

final class CarFenceToolbarListener implements LeftButtonClickListener {
  private final CarFenceActivity activity;

  private CarFenceToolbarListener(CarFenceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
    activity.onBackClick();
  }

  public static LeftButtonClickListener create(CarFenceActivity activity) {
    return new CarFenceToolbarListener(activity);
  }
}
