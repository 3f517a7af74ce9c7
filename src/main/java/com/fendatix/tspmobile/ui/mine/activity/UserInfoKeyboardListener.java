/*
 * Bridges a PayPwdDialog AgreeListener to UserInfoActivity: each onAgree callback calls the
 * activity's verifyIdCardInput, and create is the only way to make one.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import com.fendatix.tspmobile.view.numberKeyBoard.PayPwdDialog.AgreeListener;

final class UserInfoKeyboardListener implements AgreeListener {
  private final UserInfoActivity activity;

  private UserInfoKeyboardListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAgree() {
    activity.verifyIdCardInput();
  }

  public static AgreeListener create(UserInfoActivity activity) {
    return new UserInfoKeyboardListener(activity);
  }
}
