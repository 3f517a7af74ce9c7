/*
 * Carries the same booking data as BookMaintainAgainBean, but with repair items grouped:
 * repairList is a list of maps, each from a category code to that category's items. The fields are
 * declared by interface, so serialization succeeds only if the concrete List and Map objects
 * passed in are themselves Serializable.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 再次预约传递的实体 的 打包实体
 */
public class BookMaintainAgainWrapBean implements Serializable {

    public String vinCode;
    public String takeRepBillCode;
    public String storeName;
    public String sevStoreCode;
    public String startTime;
    public String endTime;
    public String hotLine;
    public String addressDetail;
    public String expdPay;
    public String storeLongitude;
    public String storeLatitude;
    public String deduction;
    public String gasSubsityCosts;
    public String allCost;
    /**
     * For example, a single map {"A": [item1, item2]} holds two items under code A; a map entry
     * with an empty list adds a category with no items.
     */
    public List<Map<String, List<BookMaintainItemBean>>> repairList; //key 总类型的code
    public List<AppearancePartsListBean> appearancePartsList;

    /**
     * Stores every argument as given, without copying, so later changes the caller makes to the
     * passed lists show through in this object.
     */
    public BookMaintainAgainWrapBean(String vinCode, String takeRepBillCode, String storeName,
            String sevStoreCode, String startTime, String endTime, String hotLine,
            String addressDetail, String expdPay, String storeLongitude, String storeLatitude,
            String deduction, String gasSubsityCosts, String allCost,
            List<Map<String, List<BookMaintainItemBean>>> repairList,
            List<AppearancePartsListBean> appearancePartsList) {
        this.vinCode = vinCode;
        this.takeRepBillCode = takeRepBillCode;
        this.storeName = storeName;
        this.sevStoreCode = sevStoreCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hotLine = hotLine;
        this.addressDetail = addressDetail;
        this.expdPay = expdPay;
        this.storeLongitude = storeLongitude;
        this.storeLatitude = storeLatitude;
        this.deduction = deduction;
        this.gasSubsityCosts = gasSubsityCosts;
        this.allCost = allCost;
        this.repairList = repairList;
        this.appearancePartsList = appearancePartsList;
    }
}
