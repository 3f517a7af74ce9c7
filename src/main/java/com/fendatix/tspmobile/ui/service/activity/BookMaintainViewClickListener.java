/*
 * Calls BtnClick on the held BookMaintainActivity with the clicked view on every click; instances
 * are built only through create, since the constructor is private.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final class BookMaintainViewClickListener implements View.OnClickListener {
  private final BookMaintainActivity activity;

  private BookMaintainViewClickListener(BookMaintainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookMaintainActivity activity) {
    return new BookMaintainViewClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.BtnClick(view);
  }
}
