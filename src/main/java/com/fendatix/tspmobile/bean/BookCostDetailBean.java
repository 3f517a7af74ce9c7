/*
 * Holds the cost breakdown of a booking: several amount strings plus two item lists, one of repair
 * items and one of exterior parts. toString prints every amount and both lists, including their
 * elements.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

public class BookCostDetailBean{
    public String vinCode;  //车辆vinCode
    /**
     * Like every amount here, a string that may be null; comparing or adding amounts needs parsing
     * first.
     */
    public String allCost;  //总费用
    public String deduction;  //抵扣费用
    public String repairhoursCosts;  //维修工时总费用
    public String carpartsCosts;  //配件总费用
    /**
     * repairAllCosts through expdPay are amount strings of the same kind as those above.
     */
    public String repairAllCosts;
    public String gasSubsityCosts;
    public String myWallet;
    public String expdPay;
    public List<BookMaintainItemBean> repairCostList;  //待修项目list<BookMaintainItemBean>  项目子项 是 BookMaintainSubItemBean
    public List<AppearancePartsListBean> appearancePartsList;   //车辆外观list 项目子项 是 AppearancePartsListBean.AppearancePartsDamageListBean

    @Override
    public String toString() {
        return "BookCostDetailBean{" +
                "vinCode='" + vinCode + '\'' +
                ", allCost='" + allCost + '\'' +
                ", deduction='" + deduction + '\'' +
                ", repairhoursCosts='" + repairhoursCosts + '\'' +
                ", carpartsCosts='" + carpartsCosts + '\'' +
                ", repairAllCosts='" + repairAllCosts + '\'' +
                ", gasSubsityCosts='" + gasSubsityCosts + '\'' +
                ", myWallet='" + myWallet + '\'' +
                ", expdPay='" + expdPay + '\'' +
                ", repairCostList=" + repairCostList +
                ", appearancePartsList=" + appearancePartsList +
                '}';
    }

}
