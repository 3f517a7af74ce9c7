/*
 * Menu-item listener for RegisterPasswdSettingActivity that forwards each tapped item to
 * handleMenuItem. It keeps the activity in a final field and reports the activity's boolean back
 * as the consumed flag.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class RegisterPasswdSettingMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final RegisterPasswdSettingActivity activity;

  private RegisterPasswdSettingMenuClickListener(RegisterPasswdSettingActivity mActivity) {
    activity = mActivity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(RegisterPasswdSettingActivity mActivity) {
    return new RegisterPasswdSettingMenuClickListener(mActivity);
  }

  private static ActionMenuView.OnMenuItemClickListener createInstance(RegisterPasswdSettingActivity mActivity) {
    return new RegisterPasswdSettingMenuClickListener(mActivity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }
}
