/*
 * Forwards each click and the clicked view to submitClick on the held BookMaintainActivity; the
 * private constructor leaves the static create factory as the only entry.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final class BookMaintainSubmitClickListener implements View.OnClickListener {
  private final BookMaintainActivity activity;

  private BookMaintainSubmitClickListener(BookMaintainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookMaintainActivity activity) {
    return new BookMaintainSubmitClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.submitClick(view);
  }
}
