/*
 * Sends ActionMenuView item clicks to handleMenuItem on one MyTrafficPurchaseActivity, so the menu
 * handling lives on the activity.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class MyTrafficPurchaseMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  /**
   * Final and set once, so every menu click reaches the activity passed in at creation.
   */
  private final MyTrafficPurchaseActivity activity;

  private MyTrafficPurchaseMenuItemListener(MyTrafficPurchaseActivity activity) {
    this.activity = activity;
  }

  /**
   * With a private constructor this factory is the entry point; each call builds a separate
   * listener.
   */
  public static ActionMenuView.OnMenuItemClickListener create(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(MyTrafficPurchaseActivity activity) {
    return new MyTrafficPurchaseMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returns handleMenuItem's result unchanged. True tells the menu the click was
    // consumed, and false does not.
    return activity.handleMenuItem(item);
  }
}
