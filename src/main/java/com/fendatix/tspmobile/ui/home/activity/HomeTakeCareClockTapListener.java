/*
 * Click listener bound to one HomeTakeCareClockActivity that passes each click, with the clicked
 * view, to the activity's onRecordClick, so the activity decides what the click does.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeTakeCareClockTapListener implements View.OnClickListener {
  private final HomeTakeCareClockActivity activity;

  private HomeTakeCareClockTapListener(HomeTakeCareClockActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HomeTakeCareClockActivity activity) {
    return new HomeTakeCareClockTapListener(activity);
  }

  @Override
  public void onClick(View view) {
    this.activity.onRecordClick(view);
  }
}
