/*
 * Click listener that calls RegisterActivity.requestCheckCode with the clicked view, so the view
 * it is attached to starts the check-code request.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
  private final RegisterActivity activity;

  private RegisterClickListener(RegisterActivity mActivity) {
    activity = mActivity;
  }

  public static View.OnClickListener create(RegisterActivity mActivity) {
    return new RegisterClickListener(mActivity);
  }

  private static View.OnClickListener createInstance(RegisterActivity mActivity) {
    return new RegisterClickListener(mActivity);
  }

  @Override public void onClick(View view) {
    activity.requestCheckCode(view);
  }
}
