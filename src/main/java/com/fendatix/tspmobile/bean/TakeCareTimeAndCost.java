/*
 * Holds a quote for a care booking: the amounts deAmount and allCost, a copy text, the quote
 * details in takeCaraeInfo, and the slot lists per date in positionList. It shares these field
 * names and types with TakeCareChangeDetail.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

public class TakeCareTimeAndCost {
    /**
     * deAmount : 70
     * copywriting : 该网点到店检查费用固定为零元，不享受vip优惠,VIP可以优先去非到店检查店做到店检查
     * takeCaraeInfo : {"preCost":72612.48,"takeCareNum":1,"explain":"到店检查属于有偿服务，费用会根据以上服务的完成情况情感，点击查看详情","takeCareItems":[{"itemCode":"NWXFY01","itemName":"质保后回店检查费用","itemAct":"起圈/203,检测/710,测试/300,标定/200","ItemPreCost":{"materialCost":0,"manHourCost":340},"ItemPreCostAll":340,"itemNameShow":"质保后回店检查"}]}
     * positionList : [{"swDate":"2017-08-04","positionStatusList":[{"swHD":8,"statusResult":0,"createDate":"2017-08-03 19:27:51","positionName":"连江网点","swDate":"2017-08-04","swMI":0,"swMINF":0}]}]
     */

    public double deAmount;
    /**
     * If never set, these doubles stay 0.0, which cannot be told apart from a real zero.
     */
    public double allCost;
    public String copywriting;
    public TakeCaraeInfoBean takeCaraeInfo;
    /**
     * swDate : 2017-08-04
     * positionStatusList : [{"swHD":8,"statusResult":0,"createDate":"2017-08-03 19:27:51","positionName":"连江网点","swDate":"2017-08-04","swMI":0,"swMINF":0}]
     */

    public List<PositionListBean> positionList;


}
