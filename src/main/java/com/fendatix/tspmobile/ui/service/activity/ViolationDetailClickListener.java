package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

/**
 * Passes the clicked view to onDetailClicked on the activity, which it holds for its own lifetime.
 */
final class ViolationDetailClickListener implements View.OnClickListener {
  private final ViolationDetailActivity activity;

  private ViolationDetailClickListener(ViolationDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ViolationDetailActivity activity) {
    return new ViolationDetailClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onDetailClicked(view);
  }
}
