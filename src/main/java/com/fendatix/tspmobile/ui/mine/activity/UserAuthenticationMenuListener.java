package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Menu item clicks go to handleToolbarMenu. Its boolean result is returned unchanged and tells the menu
 * whether the click was handled.
 */
final class UserAuthenticationMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final UserAuthenticationActivity activity;

  private UserAuthenticationMenuListener(UserAuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleToolbarMenu(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(UserAuthenticationActivity activity) {
    return new UserAuthenticationMenuListener(activity);
  }
}
