package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

import java.lang.invoke.LambdaForm$Hidden;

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
  @LambdaForm$Hidden
  public boolean onMenuItemClick(MenuItem item) {
    // Returns lambda$onCreate$2's result unchanged. True marks the menu click as consumed, and
    // false lets the menu continue with it.
    return activity.lambda$onCreate$2(item);
  }
}
