/*
 * Sends each click on its view to onReturnClicked of the HomeCarCheckResultActivity fixed at
 * create time, passing the clicked view along unchanged.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeCarCheckResultClickListener implements View.OnClickListener {
  private final HomeCarCheckResultActivity activity;

  private HomeCarCheckResultClickListener(HomeCarCheckResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onReturnClicked(view);
  }

  public static View.OnClickListener create(HomeCarCheckResultActivity activity) {
    return new HomeCarCheckResultClickListener(activity);
  }
}
