package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards each click, with its view, to onResetClick on the activity. It holds nothing but
 * that activity.
 */
final class GestureEditClickListener implements View.OnClickListener {
  private final GestureEditActivity activity;

  private GestureEditClickListener(GestureEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GestureEditActivity activity) {
    return new GestureEditClickListener(activity);
  }

  private static View.OnClickListener newInstance(GestureEditActivity activity) {
    return new GestureEditClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onResetClick(view);
  }
}
