/*
 * Second click listener for ForgetPasswdActivity that sends clicks to onSendCodeClick instead of
 * onNextClick. This lets one activity give two buttons different handlers through separate
 * listener classes.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class ForgetPasswdSecondClickListener implements View.OnClickListener {
  private final ForgetPasswdActivity activity;

  private ForgetPasswdSecondClickListener(ForgetPasswdActivity mActivity) {
    activity = mActivity;
  }

  public static View.OnClickListener create(ForgetPasswdActivity mActivity) {
    return new ForgetPasswdSecondClickListener(mActivity);
  }

  private static View.OnClickListener createInstance(ForgetPasswdActivity mActivity) {
    return new ForgetPasswdSecondClickListener(mActivity);
  }

  @Override public void onClick(View view) {
    activity.onSendCodeClick(view);
  }
}
