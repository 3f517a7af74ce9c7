/*
 * Passes ActionMenuView item clicks to HomeMessageActivity.handleMenuItem and returns its boolean
 * unchanged as the handled flag. Only create builds one, binding the activity for good.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeMessageMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeMessageActivity activity;

  private HomeMessageMenuListener(HomeMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeMessageActivity activity) {
    return new HomeMessageMenuListener(activity);
  }
}
