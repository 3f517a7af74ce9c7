/*
 * Bridges a PayPwdDialog AgreeListener to CarDetailActivity: when onAgree fires, the listener
 * calls the activity's verifyIdCard, and create is the only way to build one.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdDialog.AgreeListener;

final class CarDetailKeyboardListener implements AgreeListener {
  private final CarDetailActivity activity;

  private CarDetailKeyboardListener(CarDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAgree() {
    activity.verifyIdCard();
  }

  public static AgreeListener create(CarDetailActivity activity) {
    return new CarDetailKeyboardListener(activity);
  }
}
