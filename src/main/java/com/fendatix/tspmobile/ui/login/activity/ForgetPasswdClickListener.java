/*
 * Click listener that hands each click, with its view, to onNextClick of the ForgetPasswdActivity
 * it was built with. Its constructor is private, so other classes obtain one through create.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class ForgetPasswdClickListener implements View.OnClickListener {
  private final ForgetPasswdActivity activity;

  private ForgetPasswdClickListener(ForgetPasswdActivity mActivity) {
    activity = mActivity;
  }

  public static View.OnClickListener create(ForgetPasswdActivity mActivity) {
    return new ForgetPasswdClickListener(mActivity);
  }

  private static View.OnClickListener createInstance(ForgetPasswdActivity mActivity) {
    return new ForgetPasswdClickListener(mActivity);
  }

  @Override public void onClick(View view) {
    activity.onNextClick(view);
  }
}
