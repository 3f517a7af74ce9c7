/*
 * Sends ActionMenuView item clicks to handleMenuItem on one MyOrderActivity and returns its
 * boolean to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class MyOrderMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final MyOrderActivity activity;

  private MyOrderMenuItemListener(MyOrderActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so listeners come from this factory, a new one each call.
   */
  public static ActionMenuView.OnMenuItemClickListener create(MyOrderActivity activity) {
    return new MyOrderMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(MyOrderActivity activity) {
    return new MyOrderMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // True marks the item click as handled; false leaves it unhandled.
    return activity.handleMenuItem(item);
  }
}
