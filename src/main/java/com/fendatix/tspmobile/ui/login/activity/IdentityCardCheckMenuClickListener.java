/*
 * Menu-item listener for IdentityCardCheckActivity that delegates to handleMenuItem and returns
 * its result as the consumed flag. When the activity returns false, the ActionMenuView treats the
 * tap as not handled here.
 */
package com.fendatix.tspmobile.ui.login.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class IdentityCardCheckMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
  private final IdentityCardCheckActivity activity;

  private IdentityCardCheckMenuClickListener(IdentityCardCheckActivity mActivity) {
    activity = mActivity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(IdentityCardCheckActivity mActivity) {
    return new IdentityCardCheckMenuClickListener(mActivity);
  }

  private static ActionMenuView.OnMenuItemClickListener createInstance(IdentityCardCheckActivity mActivity) {
    return new IdentityCardCheckMenuClickListener(mActivity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return activity.handleMenuItem(item);
  }
}
