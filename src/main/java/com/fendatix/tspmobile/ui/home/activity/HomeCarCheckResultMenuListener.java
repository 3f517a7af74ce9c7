/*
 * Forwards menu item clicks from an ActionMenuView to
 * HomeCarCheckResultActivity.onMenuItemSelected and passes its result straight back as the handled
 * flag. The activity is bound once, in create, and never replaced.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeCarCheckResultMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeCarCheckResultActivity activity;

  private HomeCarCheckResultMenuListener(HomeCarCheckResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.onMenuItemSelected(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeCarCheckResultActivity activity) {
    return new HomeCarCheckResultMenuListener(activity);
  }
}
