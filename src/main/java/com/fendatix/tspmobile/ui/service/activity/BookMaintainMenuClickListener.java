/*
 * Routes action-menu item clicks to handleMenuItem on the held BookMaintainActivity and passes
 * back its boolean unchanged, which the menu takes as whether the click was handled.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class BookMaintainMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final BookMaintainActivity activity;

  private BookMaintainMenuClickListener(BookMaintainActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(BookMaintainActivity activity) {
    return new BookMaintainMenuClickListener(activity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }
}
