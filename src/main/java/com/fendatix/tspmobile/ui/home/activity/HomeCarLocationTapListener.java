/*
 * Passes every click on its view to onRefreshClick of the HomeCarLocationActivity fixed by create,
 * together with the view that was clicked.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeCarLocationTapListener implements View.OnClickListener {
  private final HomeCarLocationActivity activity;

  private HomeCarLocationTapListener(HomeCarLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onRefreshClick(view);
  }

  public static View.OnClickListener create(HomeCarLocationActivity activity) {
    return new HomeCarLocationTapListener(activity);
  }
}
