/*
 * Toolbar menu-click listener that hands each clicked item to
 * HomeTakeCareClockActivity.onMenuItemClick and returns its result unchanged, so the activity's
 * boolean decides whether the menu treats the click as handled.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeTakeCareMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeTakeCareClockActivity activity;

  private HomeTakeCareMenuListener(HomeTakeCareClockActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeTakeCareClockActivity activity) {
    return new HomeTakeCareMenuListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.onMenuItemClick(item);
  }
}
