/*
 * Menu-item listener for LoginActivity that calls handleMenuItem for each tapped item. The boolean
 * it returns, meaning whether the click was consumed, comes straight from the activity.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class LoginMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final LoginActivity activity;

  private LoginMenuClickListener(LoginActivity mActivity) {
    activity = mActivity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(LoginActivity mActivity) {
    return new LoginMenuClickListener(mActivity);
  }

  private static ActionMenuView.OnMenuItemClickListener createInstance(LoginActivity mActivity) {
    return new LoginMenuClickListener(mActivity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }
}
