/*
 * Turns view clicks into direct calls on one MyDestinationActivity and passes the clicked view
 * through.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards clicks to onDestinationClick, a different handler from the one MyDestinationClickListener
 * uses.
 */
final class MyDestinationSecondClickListener implements View.OnClickListener {
  /**
   * Final and set once in the constructor, so the target activity never changes.
   */
  private final MyDestinationActivity activity;

  private MyDestinationSecondClickListener(MyDestinationActivity activity) {
    this.activity = activity;
  }

  /**
   * Callers build listeners here because the constructor is private; each call returns a new
   * instance.
   */
  public static View.OnClickListener create(MyDestinationActivity activity) {
    return new MyDestinationSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyDestinationActivity activity) {
    return new MyDestinationSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Nothing is caught, so an exception from onDestinationClick propagates out of onClick.
    activity.onDestinationClick(view);
  }
}
