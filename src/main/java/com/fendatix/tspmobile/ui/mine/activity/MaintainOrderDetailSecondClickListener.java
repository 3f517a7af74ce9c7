/*
 * Adapts view clicks on one MaintainOrderDetailActivity into handler calls and keeps no state
 * besides that activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Targets onPayResultClick; MaintainOrderDetailMenuItemListener targets handleMenuItem.
 */
final class MaintainOrderDetailSecondClickListener implements View.OnClickListener {
  /**
   * Fixed at creation, so a listener can never be pointed at another activity later.
   */
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailSecondClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Callers outside the class get instances here, as the constructor is private; each call returns
   * a new listener.
   */
  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on as received, and nothing is caught, so exceptions from the
    // handler propagate.
    activity.onPayResultClick(view);
  }
}
