/*
 * Routes every click on its view to onServiceStoreClicked of the HomeCarCheckResultActivity held
 * since create, handing over the clicked view as is.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeCarCheckResultTapListener implements View.OnClickListener {
  private final HomeCarCheckResultActivity activity;

  private HomeCarCheckResultTapListener(HomeCarCheckResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onServiceStoreClicked(view);
  }

  public static View.OnClickListener create(HomeCarCheckResultActivity activity) {
    return new HomeCarCheckResultTapListener(activity);
  }
}
