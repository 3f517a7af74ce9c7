package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Calls onCancelClick on the bound activity. The view argument reaches the handler exactly
 * as the framework delivered it.
 */
final class MaintainOrderDetailSixthClickListener implements View.OnClickListener {
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailSixthClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSixthClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSixthClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCancelClick(view);
  }
}
