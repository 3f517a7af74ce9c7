/*
 * Click listener bound to one IdentityCardCheckActivity that forwards every click, along with the
 * clicked view, to its onNextClick. Callers obtain instances only through the public static create
 * factory.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class IdentityCardCheckClickListener implements View.OnClickListener {
  private final IdentityCardCheckActivity activity;

  private IdentityCardCheckClickListener(IdentityCardCheckActivity mActivity) {
    activity = mActivity;
  }

  public static View.OnClickListener create(IdentityCardCheckActivity mActivity) {
    return new IdentityCardCheckClickListener(mActivity);
  }

  private static View.OnClickListener createInstance(IdentityCardCheckActivity mActivity) {
    return new IdentityCardCheckClickListener(mActivity);
  }

  @Override public void onClick(View view) {
    activity.onNextClick(view);
  }
}
