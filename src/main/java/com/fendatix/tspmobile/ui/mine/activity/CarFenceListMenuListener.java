package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Forwards menu item clicks to handleMenuItem and returns its result, telling the menu whether the
 * click was consumed.
 */
final class CarFenceListMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final CarFenceListActivity activity;

  private CarFenceListMenuListener(CarFenceListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(CarFenceListActivity activity) {
    return new CarFenceListMenuListener(activity);
  }
}
