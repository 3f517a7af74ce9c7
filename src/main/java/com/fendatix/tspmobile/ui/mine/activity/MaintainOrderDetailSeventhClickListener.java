/*
 * Adapts view clicks into calls on one MaintainOrderDetailActivity and passes the clicked view
 * along untouched.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Calls onChangeClick, the highest handler number in this set. It is bound to one
 * MaintainOrderDetailActivity.
 */
final class MaintainOrderDetailSeventhClickListener implements View.OnClickListener {
  /**
   * Final reference set by the constructor; the listener holds no other state.
   */
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailSeventhClickListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so instances come only from here, with one new listener per call.
   */
  public static View.OnClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSeventhClickListener(activity);
  }

  private static View.OnClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailSeventhClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Nothing is returned or caught, so any exception from onChangeClick propagates to whoever
    // dispatched the click.
    activity.onChangeClick(view);
  }
}
