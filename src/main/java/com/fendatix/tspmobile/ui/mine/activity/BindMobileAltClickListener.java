package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Alternate click route for BindMobileActivity, forwarding to sendCheckCode. Keeps a strong
 * reference to the activity.
 */
final class BindMobileAltClickListener implements View.OnClickListener {
  private final BindMobileActivity activity;

  private BindMobileAltClickListener(BindMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.sendCheckCode(view);
  }

  public static View.OnClickListener create(BindMobileActivity activity) {
    return new BindMobileAltClickListener(activity);
  }
}
