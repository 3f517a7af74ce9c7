/*
 * Groups a repair record's repair items and appearance parts with its cost figures, all held as
 * strings, together with the plate number, VIN and target date.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * 维修记录成员项
 */

public class MaitainItemBean {

    public List<BookMaintainItemBean> repairList;
    public List<AppearancePartsListBean> appearancePartsList;
    public String repairAllCost;
    public String allCost;
    public String payment;
    public String deduction;
    public String gasSubsityCosts;
    public String expdPay;
    public String plateNo;
    public String vinCode;
    public String targetDate;
}
