/*
 * Click listener made per record row: create pairs the list activity with one
 * TakeCareRecordBean.InfoListBean, and each click calls the activity's onCheckClicked with that
 * bean and the clicked view, so the activity knows which record was tapped.
 */
package com.fendatix.tspmobile.ui.home.activity;

import android.view.View;

import com.fendatix.tspmobile.bean.TakeCareRecordBean;

final class TakeCareRecordItemClickListener implements View.OnClickListener {
  private final TakeCareRecordListActivity owner;
  private final TakeCareRecordBean.InfoListBean bean;

  private TakeCareRecordItemClickListener(TakeCareRecordListActivity owner,
      TakeCareRecordBean.InfoListBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  public static View.OnClickListener create(TakeCareRecordListActivity owner,
      TakeCareRecordBean.InfoListBean bean) {
    return new TakeCareRecordItemClickListener(owner, bean);
  }

  @Override
  public void onClick(View view) {
    this.owner.onCheckClicked(this.bean, view);
  }
}
