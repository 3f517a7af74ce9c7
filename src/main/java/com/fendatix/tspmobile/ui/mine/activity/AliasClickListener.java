package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each click, with its view, to lambda$onCreate$0 on the bound AliasActivity.
 */
final class AliasClickListener implements View.OnClickListener {
  private final AliasActivity activity;

  private AliasClickListener(AliasActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AliasActivity activity) {
    return new AliasClickListener(activity);
  }

  private static View.OnClickListener newInstance(AliasActivity activity) {
    return new AliasClickListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    activity.lambda$onCreate$0(view);
  }
}
