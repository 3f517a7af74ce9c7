/*
 * Passes each click and its view to handleTextClick on the held BookMaintainActivity; the private
 * constructor leaves create as the only way to build one.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final class BookMaintainClickListener implements View.OnClickListener {
  private final BookMaintainActivity activity;

  private BookMaintainClickListener(BookMaintainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookMaintainActivity activity) {
    return new BookMaintainClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.handleTextClick(view);
  }
}
