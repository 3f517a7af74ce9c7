package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Menu clicks go to handleMenuItem. Its return value is passed back as the handled flag.
 */
final class UserInfoMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final UserInfoActivity activity;

  private UserInfoMenuListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(UserInfoActivity activity) {
    return new UserInfoMenuListener(activity);
  }
}
