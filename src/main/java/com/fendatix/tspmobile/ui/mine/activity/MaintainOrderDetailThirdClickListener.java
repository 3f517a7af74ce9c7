/*
 * Adapts view clicks on one MaintainOrderDetailActivity into handler calls that carry the clicked
 * view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Calls onEvaluateClick on the bound activity.
 */
final class MaintainOrderDetailThirdClickListener implements View.OnClickListener {
  /**
   * Set once by the constructor and final; it is the listener's only state.
   */
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailThirdClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The private constructor makes this factory the way in for callers; each call creates a
   * separate listener.
   */
  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailThirdClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailThirdClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Exceptions from onEvaluateClick are not caught here and reach the click dispatcher.
    activity.onEvaluateClick(view);
  }
}
