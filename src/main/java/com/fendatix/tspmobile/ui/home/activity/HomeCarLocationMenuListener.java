/*
 * Turns ActionMenuView item clicks into calls to HomeCarLocationActivity.handleMenuItem and
 * returns that method's boolean as the handled flag. Only create can build one, binding the
 * activity for the listener's lifetime.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeCarLocationMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeCarLocationActivity activity;

  private HomeCarLocationMenuListener(HomeCarLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeCarLocationActivity activity) {
    return new HomeCarLocationMenuListener(activity);
  }
}
