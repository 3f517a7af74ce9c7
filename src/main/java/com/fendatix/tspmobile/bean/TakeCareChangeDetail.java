/*
 * Gathers the data of a care-booking change in one object. It holds store code, name, hours and
 * hotline, the vehicle's VIN, model and plate, the bill id and address, two cost amounts, the
 * nested quote in takeCaraeInfo, and the bookable slots per date in positionList. There is no
 * logic; every field is public and set directly.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

public class TakeCareChangeDetail {

    /**
     * startTime : 10:00
     * ModelCode : DOY7
     * copywriting : 该网点到店检查费用固定为零元，不享受vip优惠,VIP可以优先去非到店检查店做到店检查
     * takeCaraeInfo : {"reCordId":"55555555555566666","preCost":72612.48,"takeCareNum":1,"repairAllCost":22.25,"explain":"到店检查属于有偿服务，费用会根据以上服务的完成情况情感，点击查看详情","takeCareItems":[{"itemCode":"SSYJC06","itemName":"三重菜单检查【冷却液】","itemNameShow":"冷却液多余物检查处理"},{"itemCode":"YXXT07","itemName":"三重菜单检查【电池】","itemNameShow":"蓄电池检查"}]}
     * sevstoreCode : MYFWDA01
     * businessHours : 8:00-20:00
     * plateNo : 缺省
     * positionList : [{"swDate":"2017-08-04","positionStatusList":[{"swHD":8,"statusResult":0,"createDate":"2017-08-03 19:27:51","positionName":"连江网点","swDate":"2017-08-04","swMI":0,"swMINF":0}]}]
     * tackcarebillid : TC20170731206637
     * addressDetail : 详细地址滴滴滴滴滴滴滴滴滴滴滴滴滴
     */

    public String hotLine;
    public String startTime;
    public String endTime;
    public String ModelCode;
    public String copywriting;
    public String explain;
    /**
     * Nested quote; it stays null unless something assigns it.
     */
    public TakeCaraeInfoBean takeCaraeInfo;
    public String vinCode;
    public String sevstoreCode;
    public String sevstoreName;
    public String businessHours;
    public String plateNo;
    public String tackcarebillid;
    public String addressDetail;
    /**
     * If never set, deAmount and allCost hold 0.0, which cannot be told apart from a real zero
     * amount.
     */
    public double deAmount;
    public double allCost;

    /**
     * swDate : 2017-08-04
     * positionStatusList : [{"swHD":8,"statusResult":0,"createDate":"2017-08-03 19:27:51","positionName":"连江网点","swDate":"2017-08-04","swMI":0,"swMINF":0}]
     */

    public List<PositionListBean> positionList;


}
