package com.fendatix.tspmobile.ui.service.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Passes toolbar menu clicks to ViolationDetailActivity.onMenuItemClicked and returns its result
 * unchanged as the handled flag.
 */
final class ViolationDetailMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final ViolationDetailActivity activity;

  private ViolationDetailMenuClickListener(ViolationDetailActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(ViolationDetailActivity activity) {
    return new ViolationDetailMenuClickListener(activity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.onMenuItemClicked(item);
  }
}
