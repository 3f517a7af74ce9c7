/*
 * Sends ActionMenuView item clicks to handleMenuItem on one MyWalletActivity and returns its
 * boolean to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class MyWalletMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final MyWalletActivity activity;

  private MyWalletMenuItemListener(MyWalletActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is how callers get a listener; each call makes a
   * new one.
   */
  public static ActionMenuView.OnMenuItemClickListener create(MyWalletActivity activity) {
    return new MyWalletMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(MyWalletActivity activity) {
    return new MyWalletMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // True from handleMenuItem marks the item click as handled; false leaves it unhandled.
    return activity.handleMenuItem(item);
  }
}
