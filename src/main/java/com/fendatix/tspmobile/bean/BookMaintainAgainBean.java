/*
 * Serializable carrier of an earlier booking's store, time window, costs and item lists, so that a
 * repeat booking can be passed on in one object. Its element types, BookMaintainItemBean and
 * AppearancePartsListBean, are Serializable as well.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 再次预约传递的实体
 */
public class BookMaintainAgainBean implements Serializable{

    public String vinCode;
    public String takeRepBillCode;
    public String storeName;
    public String sevStoreCode;
    public String startTime;
    public String endTime;
    public String hotLine;
    public String addressDetail;
    /**
     * Amounts here are strings, as in BookCostDetailBean.
     */
    public String expdPay;
    public String storeLongitude;
    public String storeLatitude;
    public String deduction;
    public String gasSubsityCosts;
    public String allCost;
    public List<BookMaintainItemBean> repairList;
    public List<AppearancePartsListBean> appearancePartsList;


}
