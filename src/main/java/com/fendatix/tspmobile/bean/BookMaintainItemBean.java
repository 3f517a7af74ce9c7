/*
 * Represents one repair item chosen for booking, with its parts list and checked state. Because it
 * is Serializable, each BookMaintainSubItemBean in carpartsList must be Serializable too, and it
 * is.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;
import java.util.List;

public class BookMaintainItemBean implements Serializable {
    public String diagTroubCode;   //诊断项目 code
    public String diagTroubName;   //诊断项目 name
    public String diagTroubDegree;  //程度code
    public String repairItemName;  //维修项目名字
    /**
     * Not printed by toString.
     */
    public String itemCost;  //项目总费用
    public List<BookMaintainSubItemBean> carpartsList;  //核心配件的list
    public String itemType;
    public boolean isChecked; //是否选中
    /**
     * This is the only constructor, so there is no no-argument constructor. diagTroubDegree,
     * repairItemName and itemCost stay null until set directly, and carpartsList is kept by
     * reference.
     */
    public BookMaintainItemBean(String diagTroubCode, String diagTroubName,
            List<BookMaintainSubItemBean> carpartsList, String itemType,
            boolean isChecked) {
        this.diagTroubCode = diagTroubCode;
        this.diagTroubName = diagTroubName;
        this.carpartsList = carpartsList;
        this.itemType = itemType;
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        return "BookMaintainItemBean{" +
                "diagTroubCode='" + diagTroubCode + '\'' +
                ", diagTroubName='" + diagTroubName + '\'' +
                ", carpartsList=" + carpartsList +
                ", itemType='" + itemType + '\'' +
                ", isChecked=" + isChecked +
                ", repairItemName=" + repairItemName +
                ", diagTroubDegree=" + diagTroubDegree +
                '}';
    }
}
