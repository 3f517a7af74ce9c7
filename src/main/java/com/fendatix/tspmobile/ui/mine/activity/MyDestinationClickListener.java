package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards clicks to onSearchClick on the activity. It holds only the activity it was created for.
 */
final class MyDestinationClickListener implements View.OnClickListener {
  private final MyDestinationActivity activity;

  private MyDestinationClickListener(MyDestinationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MyDestinationActivity activity) {
    return new MyDestinationClickListener(activity);
  }

  private static View.OnClickListener newInstance(MyDestinationActivity activity) {
    return new MyDestinationClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSearchClick(view);
  }
}
