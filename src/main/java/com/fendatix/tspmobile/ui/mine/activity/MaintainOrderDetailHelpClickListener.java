package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Clicks go to onBookAgainClick rather than to a numbered lambda method. Renaming onBookAgainClick
 * means updating this class in step.
 */
final class MaintainOrderDetailHelpClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailHelpClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailHelpClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailHelpClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBookAgainClick(view);
  }
}
