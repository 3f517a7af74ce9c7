package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Forwards menu item clicks to handleMenuItem. Whatever it returns tells the menu whether the click
 * was consumed.
 */
final class CarBindedListMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final CarBindedListActivity activity;

  private CarBindedListMenuListener(CarBindedListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(CarBindedListActivity activity) {
    return new CarBindedListMenuListener(activity);
  }
}
