package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

/**
 * Menu click listener tied to a single OrderMaintainpayDetailActivity, the one passed to create.
 */
final class OrderMaintainpayDetailMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final OrderMaintainpayDetailActivity activity;

  private OrderMaintainpayDetailMenuItemListener(OrderMaintainpayDetailActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(OrderMaintainpayDetailActivity activity) {
    return new OrderMaintainpayDetailMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(OrderMaintainpayDetailActivity activity) {
    return new OrderMaintainpayDetailMenuItemListener(activity);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returns handleMenuItem's result unchanged. True marks the menu click as consumed, and
    // false lets the menu continue with it.
    return activity.handleMenuItem(item);
  }
}
