/*
 * Sends ActionMenuView item clicks to handleMenuItem on one MaintainOrderDetailActivity and passes
 * its boolean back to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class MaintainOrderDetailMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  /**
   * Final and set once, so every item click reaches the activity given at creation.
   */
  private final MaintainOrderDetailActivity activity;

  private MaintainOrderDetailMenuItemListener(MaintainOrderDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is how callers get a listener; each call makes a
   * new one.
   */
  public static ActionMenuView.OnMenuItemClickListener create(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(MaintainOrderDetailActivity activity) {
    return new MaintainOrderDetailMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // True from handleMenuItem marks the item click as handled; false leaves it unhandled.
    return activity.handleMenuItem(item);
  }
}
