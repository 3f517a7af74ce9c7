/*
 * Menu-item listener for ForgetPasswdActivity that passes each tapped item to handleMenuItem. It
 * returns that method's boolean unchanged, so the activity alone decides whether the
 * ActionMenuView treats the click as consumed.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class ForgetPasswdMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final ForgetPasswdActivity activity;

  private ForgetPasswdMenuClickListener(ForgetPasswdActivity mActivity) {
    activity = mActivity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(ForgetPasswdActivity mActivity) {
    return new ForgetPasswdMenuClickListener(mActivity);
  }

  private static ActionMenuView.OnMenuItemClickListener createInstance(ForgetPasswdActivity mActivity) {
    return new ForgetPasswdMenuClickListener(mActivity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }
}
