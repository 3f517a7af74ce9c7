/*
 * Adapts a BindMobileActivity to View.OnClickListener. create builds a new instance per call, and
 * the stored activity receives the clicked view on every click.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

/**
 * Forwards view clicks to submitBind. BindMobileAltClickListener covers the sendCheckCode route.
 */
final class BindMobileClickListener implements View.OnClickListener {
  private final BindMobileActivity activity;

  private BindMobileClickListener(BindMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitBind(view);
  }

  public static View.OnClickListener create(BindMobileActivity activity) {
    return new BindMobileClickListener(activity);
  }
}
