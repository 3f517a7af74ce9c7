/*
 * Sends each click on its view, with that view, to onReadAllClick of the HomeMessageActivity
 * captured by create.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeMessageClickListener implements View.OnClickListener {
  private final HomeMessageActivity activity;

  private HomeMessageClickListener(HomeMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onReadAllClick(view);
  }

  public static View.OnClickListener create(HomeMessageActivity activity) {
    return new HomeMessageClickListener(activity);
  }
}
