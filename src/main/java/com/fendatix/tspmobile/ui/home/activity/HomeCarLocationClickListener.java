/*
 * Relays each click on its view to HomeCarLocationActivity.onMyLocationClick with that view; the
 * activity is captured once by create, the only constructor path.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeCarLocationClickListener implements View.OnClickListener {
  private final HomeCarLocationActivity activity;

  private HomeCarLocationClickListener(HomeCarLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onMyLocationClick(view);
  }

  public static View.OnClickListener create(HomeCarLocationActivity activity) {
    return new HomeCarLocationClickListener(activity);
  }
}
