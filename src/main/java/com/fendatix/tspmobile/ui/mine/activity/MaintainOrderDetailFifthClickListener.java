package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Calls onCallAdviserClick. Swapping this listener with a sibling would route clicks to the
 * wrong handler without any compile error.
 */
final class MaintainOrderDetailFifthClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailFifthClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailFifthClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailFifthClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCallAdviserClick(view);
  }
}
