/*
 * Hands action-menu item clicks to handleMenuItem on the held BookMaintainDetailActivity and
 * returns that method's boolean unchanged, which the menu reads as the handled flag; instances
 * come only from create.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class BookMaintainDetailMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final BookMaintainDetailActivity activity;

  private BookMaintainDetailMenuClickListener(BookMaintainDetailActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(
      BookMaintainDetailActivity activity) {
    return new BookMaintainDetailMenuClickListener(activity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }
}
