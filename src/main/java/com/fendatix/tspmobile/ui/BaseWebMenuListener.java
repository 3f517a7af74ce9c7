/*
 * Adapts ActionMenuView item clicks to BaseWebActivity.handleMenuItemClick for the activity it
 * holds; instances come only from create, since the constructor is private.
 */
package com.fendatix.tspmobile.ui;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

final class BaseWebMenuListener implements ActionMenuView.OnMenuItemClickListener {
  private final BaseWebActivity activity;

  private BaseWebMenuListener(BaseWebActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(BaseWebActivity activity) {
    return new BaseWebMenuListener(activity);
  }

  @Override
      public boolean onMenuItemClick(MenuItem item) {
        return activity.handleMenuItemClick(item);
  }
}
