/*
 * Sends ActionMenuView item clicks to handleMenuItem on one MyIntegrateActivity and returns its
 * boolean to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class MyIntegrateMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final MyIntegrateActivity activity;

  private MyIntegrateMenuItemListener(MyIntegrateActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the public entry point, since the constructor is private; a fresh listener is made per
   * call.
   */
  public static ActionMenuView.OnMenuItemClickListener create(MyIntegrateActivity activity) {
    return new MyIntegrateMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(MyIntegrateActivity activity) {
    return new MyIntegrateMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // True from handleMenuItem marks the item click as handled; false leaves it unhandled.
    return activity.handleMenuItem(item);
  }
}
