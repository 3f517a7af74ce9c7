/*
 * Click listener that routes clicks to LoginActivity.onForgetPasswdClick, so the view it is set on
 * acts as the forgot-password trigger.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private LoginClickListener(LoginActivity mActivity) {
    activity = mActivity;
  }

  public static View.OnClickListener create(LoginActivity mActivity) {
    return new LoginClickListener(mActivity);
  }

  private static View.OnClickListener createInstance(LoginActivity mActivity) {
    return new LoginClickListener(mActivity);
  }

  @Override public void onClick(View view) {
    activity.onForgetPasswdClick(view);
  }
}
