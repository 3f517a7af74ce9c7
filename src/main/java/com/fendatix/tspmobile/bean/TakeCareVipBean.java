/*
 * Holds only the slot lists per date, in positionList.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

public class TakeCareVipBean {

    public List<PositionListBean> positionList;
}
