/*
 * Forwards every click, with the clicked view, to cancel on the held BookMaintainActivity;
 * instances come only from create, because the constructor is private.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final class BookMaintainCancelClickListener implements View.OnClickListener {
  private final BookMaintainActivity activity;

  private BookMaintainCancelClickListener(BookMaintainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookMaintainActivity activity) {
    return new BookMaintainCancelClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.cancel(view);
  }
}
