/*
 * Click listener bound to one HomeTakeCareClockActivity: every click on the view it is set on goes
 * to that activity's onDetailClick, together with the clicked view.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

final class HomeTakeCareClockClickListener implements View.OnClickListener {
  private final HomeTakeCareClockActivity activity;

  private HomeTakeCareClockClickListener(HomeTakeCareClockActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HomeTakeCareClockActivity activity) {
    return new HomeTakeCareClockClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    this.activity.onDetailClick(view);
  }
}
