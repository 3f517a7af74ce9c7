/*
 * Routes ActionMenuView item clicks to HomeMessageDetailActivity.handleMenuItem and returns its
 * boolean as the handled flag, so the activity alone decides the outcome. Instances come only from
 * create, which binds the activity.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeMessageDetailMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeMessageDetailActivity activity;

  private HomeMessageDetailMenuListener(HomeMessageDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeMessageDetailActivity activity) {
    return new HomeMessageDetailMenuListener(activity);
  }
}
