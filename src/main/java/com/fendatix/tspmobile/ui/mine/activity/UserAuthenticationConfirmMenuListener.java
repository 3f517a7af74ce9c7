package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Passes menu item clicks to handleMenuItem and returns its result. The menu uses that result to
 * decide whether the click was consumed.
 */
final class UserAuthenticationConfirmMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final UserAuthenticationConfirmActivity activity;

  private UserAuthenticationConfirmMenuListener(UserAuthenticationConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(
      UserAuthenticationConfirmActivity activity) {
    return new UserAuthenticationConfirmMenuListener(activity);
  }
}
