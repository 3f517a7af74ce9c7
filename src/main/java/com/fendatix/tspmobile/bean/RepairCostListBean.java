/*
 * Groups one diagnosed fault, by code and name, with an item type and its parts list; toString
 * prints them all, and the list prints each element through that element's toString.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 维修费用的支出记录
 */

public class RepairCostListBean implements Serializable {

    public String diagTroubCode;
    public String diagTroubName;
    public String itemType;
    public List<BookMaintainSubItemBean> carpartsList;

    @Override
    public String toString() {
        return "RepairCostListBean{" +
                "diagTroubCode='" + diagTroubCode + '\'' +
                ", diagTroubName='" + diagTroubName + '\'' +
                ", itemType='" + itemType + '\'' +
                ", carpartsList=" + carpartsList +
                '}';
    }
}
