/*
 * Pairs a time-and-cost result with an availability result so both travel as one value. The
 * constructor stores both references as given, so either may be null.
 */
package com.fendatix.tspmobile.bean;

/**
 * Description: 返回例检是否可行
 */
public class TakeCareCostBean {
    public TakeCareTimeAndCost takeCareTimeAndCost;
    public TakeCareAvailabeBean takeCareAvailabeBean;

    public TakeCareCostBean(TakeCareTimeAndCost takeCareTimeAndCost, TakeCareAvailabeBean takeCareAvailabeBean) {
        this.takeCareTimeAndCost = takeCareTimeAndCost;
        this.takeCareAvailabeBean = takeCareAvailabeBean;
    }
}
