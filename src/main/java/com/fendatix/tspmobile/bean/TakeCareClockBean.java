/*
 * Holds the countdown to the next service: days and mileage remaining, the service interval,
 * current total mileage, the care count and the items due. Each item carries only a display name.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * Description: 距离下次保养
 */
public class TakeCareClockBean {


    /**
     * remainingDays : 305
     * remainingMilleage : 970
     * takeCareMeter : 3000
     * curTotalMileage : 2029.8056962025314
     * takeCareItems : [{"itemNameShow":"更换机油"}]
     * takeCareNum : 1
     */

    public int remainingDays;
    public int remainingMilleage;
    public int takeCareMeter;
    public int curTotalMileage;
    public int takeCareNum;
    /**
     * itemNameShow : 更换机油
     */

    public List<TakeCareItemsBean> takeCareItems;

    /**
     * A nested type separate from the top-level TakeCareItemsBean; only itemNameShow is kept here.
     */
    public static class TakeCareItemsBean {
        public String itemNameShow;
    }
}
