package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Second click route for BindCarActivity, forwarding to access$3000 rather than access$2800.
 */
final class BindCarAltClickListener implements View.OnClickListener {
  private final BindCarActivity activity;

  private BindCarAltClickListener(BindCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    BindCarActivity.access$3000(activity, view);
  }

  public static View.OnClickListener create(BindCarActivity activity) {
    return new BindCarAltClickListener(activity);
  }
}
