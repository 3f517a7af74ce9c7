/*
 * Request parameters for querying booking time availability for one date at one store. Its repair
 * and exterior-part lists have the same shapes as in BookCostItemParameterBean but are declared as
 * separate nested classes, so values from one cannot be assigned to the other.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

public class BookTimeItemParameterBean {
    public String targetDate;  // 预约日期
    public String storeCode;  // 4s的code
    public List<RepairListBean> repairList;  // 预约的信息list
    public List<AppearancePartsListBean> appearancePartsList;   //车辆外观list

    public static class RepairListBean {
        public String diagTroubCode;
        public String itemType;
        public String diagTroubName;
        public List<CarpartsListBean> carpartsList;

        public static class CarpartsListBean {
            public String carpartsCode;
            public String carpartsName;
        }
    }

    /**
     * This nested name hides the top-level AppearancePartsListBean in this class, so
     * appearancePartsList holds this lighter type with no costs or checked flag.
     */
    public static class AppearancePartsListBean {
        public String appearancePartsCode;
        public String appearancePartsName;
        public List<AppearancePartsDamageListBean> appearancePartsDamageList;

        public static class AppearancePartsDamageListBean {
            public String damageCode;
            public String damageName;
        }
    }
}
