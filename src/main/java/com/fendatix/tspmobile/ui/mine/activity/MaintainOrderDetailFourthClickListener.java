package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards to onNavigateClick on the activity. The clicked view is passed through unchanged,
 * and no other state is kept.
 */
final class MaintainOrderDetailFourthClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailFourthClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailFourthClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailFourthClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onNavigateClick(view);
  }
}
