/*
 * Sends ActionMenuView item clicks to handleMenuItem on one GestureEditActivity and hands its
 * boolean back to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class GestureEditMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final GestureEditActivity activity;

  private GestureEditMenuItemListener(GestureEditActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the public entry point because the constructor is private; each call yields a separate
   * listener bound to the given activity.
   */
  public static ActionMenuView.OnMenuItemClickListener create(GestureEditActivity activity) {
    return new GestureEditMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(GestureEditActivity activity) {
    return new GestureEditMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The activity's answer is returned unchanged, and true reports the item click as handled.
    return activity.handleMenuItem(item);
  }
}
