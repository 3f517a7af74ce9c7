package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Menu click listener tied to a single OrderTakeCarepayDetailActivity, the one passed to create.
 */
final class OrderTakeCarepayDetailMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final OrderTakeCarepayDetailActivity activity;

  private OrderTakeCarepayDetailMenuItemListener(OrderTakeCarepayDetailActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(OrderTakeCarepayDetailActivity activity) {
    return new OrderTakeCarepayDetailMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(OrderTakeCarepayDetailActivity activity) {
    return new OrderTakeCarepayDetailMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returns handleMenuItem's result unchanged. True marks the menu click as consumed, and
    // false lets the menu continue with it.
    return activity.handleMenuItem(item);
  }
}
