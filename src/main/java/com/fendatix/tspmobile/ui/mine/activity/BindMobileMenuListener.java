package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Forwards menu item clicks to handleMenuItem and returns its result as the handled flag.
 */
final class BindMobileMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final BindMobileActivity activity;

  private BindMobileMenuListener(BindMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(BindMobileActivity activity) {
    return new BindMobileMenuListener(activity);
  }
}
