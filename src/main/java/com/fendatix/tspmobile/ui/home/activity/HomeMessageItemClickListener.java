/*
 * Ties one message bean and its SmartViewHolder to a click listener, so a click calls
 * onViolationClick on the HomeMessageActivity$1 owner with that bean, that holder and the clicked
 * view. Bean and holder are the ones passed to create, not whatever the holder shows when the
 * click happens.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.tspmobile.bean.UserMessageListBean;

final class HomeMessageItemClickListener implements View.OnClickListener {
  private final HomeMessageActivity$1 owner;

  private final UserMessageListBean.UserMessagesBean bean;

  private final SmartViewHolder holder;

  private HomeMessageItemClickListener(HomeMessageActivity$1 owner,
      UserMessageListBean.UserMessagesBean bean, SmartViewHolder holder) {
    this.owner = owner;
    this.bean = bean;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    owner.onViolationClick(bean, holder, view);
  }

  public static View.OnClickListener create(HomeMessageActivity$1 owner,
      UserMessageListBean.UserMessagesBean bean, SmartViewHolder holder) {
    return new HomeMessageItemClickListener(owner, bean, holder);
  }
}
