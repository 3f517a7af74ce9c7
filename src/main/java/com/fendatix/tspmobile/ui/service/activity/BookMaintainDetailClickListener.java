/*
 * Sends every click to handleClick on the BookMaintainDetailActivity it holds, passing the view
 * along; the static create factory is the only way to build an instance.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

final class BookMaintainDetailClickListener implements View.OnClickListener {
  private final BookMaintainDetailActivity activity;

  private BookMaintainDetailClickListener(BookMaintainDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookMaintainDetailActivity activity) {
    return new BookMaintainDetailClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.handleClick(view);
  }
}
