/*
 * Click listener that ties one VehiclesBean to a CarBindedListActivity$1 owner. Each click calls
 * owner.onCarSelected with the stored bean and the clicked view.
 */
package com.fendatix.tspmobile.ui.mine.activity;

import android.view.View;

import com.fendatix.tspmobile.bean.ViolationListBean;

final class CarBindedListItemClickListener implements View.OnClickListener {
  private final CarBindedListActivity$1 owner;

  /**
   * Fixed at creation, so a listener made per bean keeps each click tied to its own item.
   */
  private final ViolationListBean.VehiclesBean bean;

  private CarBindedListItemClickListener(CarBindedListActivity$1 owner,
      ViolationListBean.VehiclesBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    owner.onCarSelected(bean, view);
  }

  public static View.OnClickListener create(CarBindedListActivity$1 owner,
      ViolationListBean.VehiclesBean bean) {
    return new CarBindedListItemClickListener(owner, bean);
  }
}
