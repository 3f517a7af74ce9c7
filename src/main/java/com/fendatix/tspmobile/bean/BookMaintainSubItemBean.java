/*
 * Holds one part under a repair item: its code, its name and three cost strings; toString prints
 * every field.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

/**
 * 正常预约  -维修项目的子项
 */
public class BookMaintainSubItemBean implements Serializable {

    public String carpartsCode;
    public String carpartsName;
    /**
     * Costs are strings, and nothing in this class adds them up. itemAllCost is stored as given,
     * not computed from the two detail costs.
     */
    public String carpartsDtlCosts;
    public String repairhoursDtlCosts;
    public String itemAllCost;

    @Override
    public String toString() {
        return "BookMaintainSubItemBean{" +
                "carpartsCode='" + carpartsCode + '\'' +
                ", carpartsName='" + carpartsName + '\'' +
                ", carpartsDtlCosts='" + carpartsDtlCosts + '\'' +
                ", repairhoursDtlCosts='" + repairhoursDtlCosts + '\'' +
                ", itemAllCost='" + itemAllCost + '\'' +
                '}';
    }
}
