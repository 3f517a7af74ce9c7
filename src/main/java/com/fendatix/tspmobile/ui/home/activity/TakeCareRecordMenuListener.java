/*
 * Toolbar menu-click listener for TakeCareRecordListActivity: every clicked item, whatever its id,
 * is passed to handleBackMenuItem, and that method's boolean goes back to the menu as the consumed
 * flag.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class TakeCareRecordMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final TakeCareRecordListActivity activity;

  private TakeCareRecordMenuListener(TakeCareRecordListActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(TakeCareRecordListActivity activity) {
    return new TakeCareRecordMenuListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleBackMenuItem(item);
  }
}
