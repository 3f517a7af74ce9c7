package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards view clicks to access$2000. BindMobileAltClickListener covers the access$2200 route.
 */
final class BindMobileClickListener implements View.OnClickListener {
  private final BindMobileActivity activity;

  private BindMobileClickListener(BindMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    BindMobileActivity.access$2000(activity, view);
  }

  public static View.OnClickListener create(BindMobileActivity activity) {
    return new BindMobileClickListener(activity);
  }
}
