/*
 * Turns each framework click on a view into a direct call on one AliasActivity, so the save logic
 * can live in an ordinary activity method.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards each click, with its view, to onSaveClicked on the bound AliasActivity.
 */
final class AliasClickListener implements View.OnClickListener {
  private final AliasActivity activity;

  private AliasClickListener(AliasActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is how callers get a listener; each call builds a
   * new one.
   */
  public static View.OnClickListener create(AliasActivity activity) {
    return new AliasClickListener(activity);
  }

  private static View.OnClickListener newInstance(AliasActivity activity) {
    return new AliasClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSaveClicked(view);
  }
}
