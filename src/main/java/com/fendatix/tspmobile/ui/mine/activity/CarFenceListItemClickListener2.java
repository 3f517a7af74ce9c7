/*
 * Click listener for one fence list row. It keeps the CarFenceListActivity$1 owner, the row's
 * SmartViewHolder and its GeofencesBean, and on each click passes all three plus the clicked view
 * to the static CarFenceListActivity$1.access$2000.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;

final class CarFenceListItemClickListener2 implements View.OnClickListener {
  private final CarFenceListActivity$1 owner;

  private final SmartViewHolder holder;

  private final CarFenceListItemBean.GeofencesBean bean;

  private CarFenceListItemClickListener2(CarFenceListActivity$1 owner, SmartViewHolder holder,
      CarFenceListItemBean.GeofencesBean bean) {
    this.owner = owner;
    this.holder = holder;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    // The arguments go in this order: owner, holder, bean, then view.
    CarFenceListActivity$1.access$2000(owner, holder, bean, view);
  }

  public static View.OnClickListener create(CarFenceListActivity$1 owner, SmartViewHolder holder,
      CarFenceListItemBean.GeofencesBean bean) {
    return new CarFenceListItemClickListener2(owner, holder, bean);
  }
}
