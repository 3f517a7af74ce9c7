/*
 * Sends ActionMenuView item clicks to onMenuItemClick on one FunctionSettingActivity and hands its
 * boolean back to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class FunctionSettingMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final FunctionSettingActivity activity;

  private FunctionSettingMenuItemListener(FunctionSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the only public way to get a listener; each call builds
   * a new one.
   */
  public static ActionMenuView.OnMenuItemClickListener create(FunctionSettingActivity activity) {
    return new FunctionSettingMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(FunctionSettingActivity activity) {
    return new FunctionSettingMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // True from the activity marks the item click as handled; false leaves it unhandled.
    return activity.onMenuItemClick(item);
  }
}
