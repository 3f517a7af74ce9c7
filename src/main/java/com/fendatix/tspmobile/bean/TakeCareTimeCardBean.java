/*
 * Extends b_2 from the pickerview package. The constructor passes id, name and date up to b_2's
 * constructor and keeps the slot-status list for that date in this object.
 */
package com.fendatix.tspmobile.bean;

import com.bigkoo.pickerview.b_2;

import java.util.List;

/**
 * Description: 例检时间卡claa
 */
public class TakeCareTimeCardBean extends b_2 {
  public List<PositionListBean.PositionStatusListBean> positionStatusList;

  public TakeCareTimeCardBean(int id, String name, String date, List<PositionListBean.PositionStatusListBean> positionStatusList) {
    super(id, name, date);
    this.positionStatusList = positionStatusList;
  }
}
