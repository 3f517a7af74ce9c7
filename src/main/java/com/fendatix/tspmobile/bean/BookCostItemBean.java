package com.fendatix.tspmobile.bean;

/**
 * 预约费用项目 ，展示用
 */
public class BookCostItemBean {
    /**
     * Display strings only. allCost is not checked against materialCost plus timeCost.
     */
    public String ItemName;  //项目名
    public String allCost;  //总费用
    public String materialCost;  //材料价格
    public String timeCost;  //工时价格
}
