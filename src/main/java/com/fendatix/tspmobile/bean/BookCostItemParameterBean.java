/*
 * Request parameters for a booking cost query: vehicle, store and user codes plus repair items and
 * exterior parts. The nested classes hold only codes and names, without the cost and checked
 * fields of BookMaintainItemBean and the top-level AppearancePartsListBean.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * 预约费用的参数
 */
public class BookCostItemParameterBean {
    public String vincode;
    public String nearStoreCode;
    public String userCode;
    public List<RepairListBean> repairList;
    public List<AppearancePartsListBean> appearancePartsList;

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
     * This nested name hides the top-level AppearancePartsListBean inside this class, so the
     * appearancePartsList field above holds this lighter type, which is not Serializable.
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
