package com.fendatix.tspmobile.ui.mine.activity;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Menu click listener bound to a single FunctionSettingActivity for its whole lifetime.
 */
final class FunctionSettingMenuItemListener implements ActionMenuView.OnMenuItemClickListener {
  private final FunctionSettingActivity activity;

  private FunctionSettingMenuItemListener(FunctionSettingActivity activity) {
    this.activity = activity;
  }

  public static ActionMenuView.OnMenuItemClickListener create(FunctionSettingActivity activity) {
    return new FunctionSettingMenuItemListener(activity);
  }

  private static ActionMenuView.OnMenuItemClickListener newInstance(FunctionSettingActivity activity) {
    return new FunctionSettingMenuItemListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public boolean onMenuItemClick(MenuItem item) {
    // The activity's boolean goes back to the menu unchanged; true tells the menu the click was
    // consumed.
    return activity.lambda$initListener$2(item);
  }
}
