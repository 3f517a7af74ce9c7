/*
 * Routes ActionMenuView item clicks to ResetPasswdForbindedActivity.handleMenuItemClick and passes
 * back its boolean, which tells the menu whether the click was consumed.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class ResetBindedMenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final ResetPasswdForbindedActivity activity;

  private ResetBindedMenuItemClickListener(ResetPasswdForbindedActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItemClick(item);
  }

  /**
   * The constructor is private, so this factory is the only way to build the listener.
   */
  public static ActionMenuView.OnMenuItemClickListener create(ResetPasswdForbindedActivity activity) {
    return new ResetBindedMenuItemClickListener(activity);
  }
}
