/*
 * Forwards menu item clicks to HomeCarTraceActivity2.handleMenuItem and returns whatever it
 * reports as the handled flag. The activity is bound once through create, since the constructor is
 * private.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeCarTraceMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeCarTraceActivity2 activity;

  private HomeCarTraceMenuListener(HomeCarTraceActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeCarTraceActivity2 activity) {
    return new HomeCarTraceMenuListener(activity);
  }
}
