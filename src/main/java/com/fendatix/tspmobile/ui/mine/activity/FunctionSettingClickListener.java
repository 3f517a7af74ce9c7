/*
 * Adapts view clicks into calls to onToggleClick on one FunctionSettingActivity, passing the
 * clicked view through unchanged.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

final class FunctionSettingClickListener implements View.OnClickListener {
  private final FunctionSettingActivity activity;

  private FunctionSettingClickListener(FunctionSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the entry point; every call returns a fresh
   * listener.
   */
  public static View.OnClickListener create(FunctionSettingActivity activity) {
    return new FunctionSettingClickListener(activity);
  }

  private static View.OnClickListener newInstance(FunctionSettingActivity activity) {
    return new FunctionSettingClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Nothing is caught here, so anything onToggleClick throws reaches the code that dispatched
    // the click.
    activity.onToggleClick(view);
  }
}
