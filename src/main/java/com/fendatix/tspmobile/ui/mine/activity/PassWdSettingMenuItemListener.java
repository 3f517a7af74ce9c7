/*
 * Sends ActionMenuView item clicks to handleMenuItem on one PassWdSettingActivity and returns its
 * boolean to the menu.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class PassWdSettingMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final PassWdSettingActivity activity;

  private PassWdSettingMenuItemListener(PassWdSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the public entry point because the constructor is private; every call builds a fresh
   * listener.
   */
  public static ActionMenuView.OnMenuItemClickListener create(PassWdSettingActivity activity) {
    return new PassWdSettingMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(PassWdSettingActivity activity) {
    return new PassWdSettingMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // The activity's answer is returned unchanged, and true reports the item click as handled.
    return activity.handleMenuItem(item);
  }
}
