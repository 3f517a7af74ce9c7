/*
 * Sends ActionMenuView item clicks to onMenuItemSelected on one MyDestinationActivity and hands
 * its boolean back to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class MyDestinationMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final MyDestinationActivity activity;

  private MyDestinationMenuItemListener(MyDestinationActivity activity) {
    this.activity = activity;
  }

  /**
   * The private constructor makes this the entry point; every call builds a fresh listener.
   */
  public static ActionMenuView.OnMenuItemClickListener create(MyDestinationActivity activity) {
    return new MyDestinationMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(MyDestinationActivity activity) {
    return new MyDestinationMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // True from onMenuItemSelected marks the item click as handled; false leaves it unhandled.
    return activity.onMenuItemSelected(item);
  }
}
