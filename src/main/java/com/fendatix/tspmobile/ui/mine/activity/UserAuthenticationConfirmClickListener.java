package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Routes view clicks to submitAuthentication. The private constructor means instances only come from
 * create.
 */
final class UserAuthenticationConfirmClickListener implements View.OnClickListener {
  private final UserAuthenticationConfirmActivity activity;

  private UserAuthenticationConfirmClickListener(UserAuthenticationConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitAuthentication(view);
  }

  public static View.OnClickListener create(UserAuthenticationConfirmActivity activity) {
    return new UserAuthenticationConfirmClickListener(activity);
  }
}
