package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Forwards menu item clicks to access$2900. Whatever it returns tells the menu whether the click
 * was consumed.
 */
final class CarBindedListMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final CarBindedListActivity activity;

  private CarBindedListMenuListener(CarBindedListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return CarBindedListActivity.access$2900(activity, item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(CarBindedListActivity activity) {
    return new CarBindedListMenuListener(activity);
  }
}
