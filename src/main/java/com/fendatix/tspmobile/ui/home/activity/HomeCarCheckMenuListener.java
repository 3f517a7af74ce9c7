/*
 * Hands ActionMenuView item clicks to HomeCarCheckActivity.onMenuItemSelected and returns its
 * boolean unchanged, so the activity decides whether a click counts as handled. The private
 * constructor leaves create as the only entry.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeCarCheckMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeCarCheckActivity activity;

  private HomeCarCheckMenuListener(HomeCarCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.onMenuItemSelected(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeCarCheckActivity activity) {
    return new HomeCarCheckMenuListener(activity);
  }
}
