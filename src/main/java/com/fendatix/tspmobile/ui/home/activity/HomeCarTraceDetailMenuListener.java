/*
 * Hands ActionMenuView item clicks to HomeCarTraceDetailActivity2.handleMenuItem and returns its
 * boolean unchanged, leaving the handled decision to the activity. The private constructor makes
 * create the only way to obtain an instance.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class HomeCarTraceDetailMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final HomeCarTraceDetailActivity2 activity;

  private HomeCarTraceDetailMenuListener(HomeCarTraceDetailActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }

  public static ActionMenuView.OnMenuItemClickListener create(HomeCarTraceDetailActivity2 activity) {
    return new HomeCarTraceDetailMenuListener(activity);
  }
}
