/*
 * Wraps a BindCarActivity as a click listener, so each click hands the clicked view straight to
 * onConfirmClicked.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Second click route for BindCarActivity, forwarding to onConfirmClicked rather than onCameraClicked.
 */
final class BindCarAltClickListener implements View.OnClickListener {
  private final BindCarActivity activity;

  private BindCarAltClickListener(BindCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmClicked(view);
  }

  /**
   * Returns a fresh listener on each call, since the constructor is private.
   */
  public static View.OnClickListener create(BindCarActivity activity) {
    return new BindCarAltClickListener(activity);
  }
}
