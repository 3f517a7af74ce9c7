package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Forwards menu item clicks to handleMenuItemClick and returns its result as the menu's handled flag.
 */
final class CarDetailMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final CarDetailActivity activity;

  private CarDetailMenuListener(CarDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItemClick(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(CarDetailActivity activity) {
    return new CarDetailMenuListener(activity);
  }
}
