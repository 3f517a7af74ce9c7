package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Forwards toolbar menu clicks to the activity; onToolbarMenuItemClick's boolean tells the menu whether
 * the click was consumed.
 */
final class HomeRemoteMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeRemoteCtrtActivity activity;

  private HomeRemoteMenuListener(HomeRemoteCtrtActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeRemoteCtrtActivity activity) {
    return new HomeRemoteMenuListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.onToolbarMenuItemClick(item);
  }
}
