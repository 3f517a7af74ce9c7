package com.fendatix.tspmobile.bean;

/**
 * Description: 车保item
 */
public class TakeCareItemsBean {
    /**
     * itemCode : NWXFY01
     * itemName : 质保后回店检查费用
     * itemAct : 起圈/203,检测/710,测试/300,标定/200
     * ItemPreCost : {"materialCost":0,"manHourCost":340}
     * ItemPreCostAll : 340
     * itemNameShow : 质保后回店检查
     */

    public String itemCode;
    public String itemName;
    public String itemAct;
    /**
     * materialCost : 0
     * manHourCost : 340
     */

    public ItemPreCostBean ItemPreCost;
    public double ItemPreCostAll;
    public String itemNameShow;

    public static class ItemPreCostBean {
        public double materialCost;
        public double manHourCost;
    }
}
