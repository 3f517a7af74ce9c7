/*
 * Click listener that forwards each click to GuidingActivity.onEnterClick, keeping a final
 * reference to the activity passed to create for as long as the listener lives.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.view.View;

final class GuidingClickListener implements View.OnClickListener {
  private final GuidingActivity activity;

  private GuidingClickListener(GuidingActivity mActivity) {
    activity = mActivity;
  }

  public static View.OnClickListener create(GuidingActivity mActivity) {
    return new GuidingClickListener(mActivity);
  }

  private static View.OnClickListener createInstance(GuidingActivity mActivity) {
    return new GuidingClickListener(mActivity);
  }

  @Override public void onClick(View view) {
    activity.onEnterClick(view);
  }
}
