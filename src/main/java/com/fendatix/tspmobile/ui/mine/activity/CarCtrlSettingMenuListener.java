package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Forwards menu item clicks to handleMenuAction and returns its result. That result decides whether the
 * menu treats the click as handled.
 */
final class CarCtrlSettingMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final CarCtrlSettingActivity activity;

  private CarCtrlSettingMenuListener(CarCtrlSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuAction(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(CarCtrlSettingActivity activity) {
    return new CarCtrlSettingMenuListener(activity);
  }
}
