package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards clicks to onPayExpectedClick. Each numbered listener in this set targets a different
 * handler on the same activity.
 */
final class MaintainOrderDetailClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onPayExpectedClick(view);
  }
}
