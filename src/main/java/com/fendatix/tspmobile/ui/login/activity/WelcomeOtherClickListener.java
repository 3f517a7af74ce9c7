/*
 * Sends taps on its view to WelcomeActivity.onRegisterClicked, alongside WelcomeClickListener for
 * the same activity; the constructor is private, so use create.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class WelcomeOtherClickListener implements View.OnClickListener {
  private final WelcomeActivity activity;

  private WelcomeOtherClickListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onRegisterClicked(view);
  }

  public static View.OnClickListener create(WelcomeActivity activity) {
    return new WelcomeOtherClickListener(activity);
  }
}
