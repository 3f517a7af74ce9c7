package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards clicks to onCameraClicked. BindCarAltClickListener is the separate route that uses
 * onConfirmClicked.
 */
final class BindCarClickListener implements View.OnClickListener {
  private final BindCarActivity activity;

  private BindCarClickListener(BindCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCameraClicked(view);
  }

  public static View.OnClickListener create(BindCarActivity activity) {
    return new BindCarClickListener(activity);
  }
}
