/*
 * Pairs one FourservsBean with a click handler that calls onItemClick on the
 * ServiceStationListActivity$1 holder, passing that bean and the clicked view. The bean and the
 * holder are fixed at create time, so each bean needs its own listener instance.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.view.View;

import com.fendatix.tspmobile.bean.StationStoreInfoBean;

final class ServiceStationItemClickListener implements View.OnClickListener {
  private final ServiceStationListActivity$1 station;

  private final StationStoreInfoBean.FourservsBean bean;

  private ServiceStationItemClickListener(ServiceStationListActivity$1 station,
      StationStoreInfoBean.FourservsBean bean) {
    this.station = station;
    this.bean = bean;
  }

  public static View.OnClickListener create(ServiceStationListActivity$1 station,
      StationStoreInfoBean.FourservsBean bean) {
    return new ServiceStationItemClickListener(station, bean);
  }

  @Override public void onClick(View view) {
    station.onItemClick(bean, view);
  }
}
