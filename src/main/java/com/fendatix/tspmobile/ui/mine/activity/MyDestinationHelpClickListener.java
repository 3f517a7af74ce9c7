/*
 * Forwards each view click, with that view, to onLocateClick on one MyDestinationActivity and
 * keeps no other state.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class MyDestinationHelpClickListener implements View.OnClickListener {
  private final MyDestinationActivity activity;

  private MyDestinationHelpClickListener(MyDestinationActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so callers get listeners only through this factory, one new object
   * per call.
   */
  public static View.OnClickListener create(MyDestinationActivity activity) {
    return new MyDestinationHelpClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyDestinationActivity activity) {
    return new MyDestinationHelpClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onLocateClick(view);
  }
}
