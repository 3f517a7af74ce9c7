package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards clicks to access$2800. BindCarAltClickListener is the separate route that uses
 * access$3000.
 */
final class BindCarClickListener implements View.OnClickListener {
  private final BindCarActivity activity;

  private BindCarClickListener(BindCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    BindCarActivity.access$2800(activity, view);
  }

  public static View.OnClickListener create(BindCarActivity activity) {
    return new BindCarClickListener(activity);
  }
}
