/*
 * Sends taps on its view to WelcomeActivity.onLoginClicked; the constructor is private, so
 * instances come only from create.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class WelcomeClickListener implements View.OnClickListener {
  private final WelcomeActivity activity;

  private WelcomeClickListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onLoginClicked(view);
  }

  public static View.OnClickListener create(WelcomeActivity activity) {
    return new WelcomeClickListener(activity);
  }
}
