/*
 * Holds a care quote: estimated cost, care count, a record id, total repair cost, an explanation
 * text and the list of TakeCareItemsBean lines. It has no methods, so whatever fills it sets the
 * public fields directly.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * Description: 提车
 */
public class TakeCaraeInfoBean {

    /**
     * preCost : 72612.48
     * takeCareItems : [{"itemCode":"NWXFY01","itemName":"质保后回店检查费用","itemAct":"起圈/203,检测/710,测试/300,标定/200","ItemPreCost":{"materialCost":0,"manHourCost":340},"ItemPreCostAll":340,"itemNameShow":"质保后回店检查"}]
     * takeCareNum : 1
     */

    public double preCost;
    public int takeCareNum;
    /**
     * preCost : 72612.48
     * takeCareNum : 1
     * repairAllCost : 22.25
     * explain : 到店检查属于有偿服务，费用会根据以上服务的完成情况情感，点击查看详情
     * takeCareItems : [{"itemCode":"SSYJC06","itemName":"三重菜单检查【冷却液】","itemNameShow":"冷却液多余物检查处理"},{"itemCode":"YXXT07","itemName":"三重菜单检查【电池】","itemNameShow":"蓄电池检查"}]
     */

    public String reCordId;
    public double repairAllCost;
    public String explain;
    public List<TakeCareItemsBean> takeCareItems;

}
