/*
 * Menu-item listener for RegisterActivity that passes each menu tap to handleMenuItem. It returns
 * that result unchanged as whether the ActionMenuView click was handled.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class RegisterMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final RegisterActivity activity;

  private RegisterMenuClickListener(RegisterActivity mActivity) {
    activity = mActivity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(RegisterActivity mActivity) {
    return new RegisterMenuClickListener(mActivity);
  }

  private static ActionMenuView.OnMenuItemClickListener createInstance(RegisterActivity mActivity) {
    return new RegisterMenuClickListener(mActivity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }
}
