/*
 * Menu-item listener for ResetPasswdForUnbindedActivity; unlike the other menu listeners, it calls
 * handleMenuItemClick rather than handleMenuItem. It returns that method's result as whether the
 * tap was consumed.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class ResetPasswdForUnbindedMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final ResetPasswdForUnbindedActivity activity;

  private ResetPasswdForUnbindedMenuClickListener(ResetPasswdForUnbindedActivity mActivity) {
    activity = mActivity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(ResetPasswdForUnbindedActivity mActivity) {
    return new ResetPasswdForUnbindedMenuClickListener(mActivity);
  }

  private static ActionMenuView.OnMenuItemClickListener createInstance(ResetPasswdForUnbindedActivity mActivity) {
    return new ResetPasswdForUnbindedMenuClickListener(mActivity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItemClick(item);
  }
}
