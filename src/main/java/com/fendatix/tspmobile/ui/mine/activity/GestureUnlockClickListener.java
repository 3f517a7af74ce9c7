/*
 * Lets one GestureUnlockActivity take view clicks as ordinary method calls;
 * GestureUnlockSecondClickListener does the same for another handler on that activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Click listener bound to one GestureUnlockActivity. Every click goes, with its view, to
 * onFingerUnlockClick.
 */
final class GestureUnlockClickListener implements View.OnClickListener {
  /**
   * Final and set once in the constructor, so the listener targets the same activity for its whole
   * life.
   */
  private final GestureUnlockActivity activity;

  private GestureUnlockClickListener(GestureUnlockActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so callers build listeners here, one per call.
   */
  public static View.OnClickListener create(GestureUnlockActivity activity) {
    return new GestureUnlockClickListener(activity);
  }

  private static View.OnClickListener newInstance(GestureUnlockActivity activity) {
    return new GestureUnlockClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFingerUnlockClick(view);
  }
}
