/*
 * Passes every click on its view, with that view, to onCheckClicked of the HomeCarCheckActivity
 * given to create, the only way to build one.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeCarCheckClickListener implements View.OnClickListener {
  private final HomeCarCheckActivity activity;

  private HomeCarCheckClickListener(HomeCarCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCheckClicked(view);
  }

  public static View.OnClickListener create(HomeCarCheckActivity activity) {
    return new HomeCarCheckClickListener(activity);
  }
}
