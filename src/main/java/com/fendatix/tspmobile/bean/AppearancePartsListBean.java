/*
 * Models one vehicle exterior part chosen for repair, with cost strings and a list of nested
 * damage-level entries. Both classes are Serializable, so the whole tree can go into a Bundle or
 * Intent extra. Serializing the outer object also serializes each element of the damage list,
 * which is why the nested class has to stay Serializable.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆外观list 实体类
 */
public class AppearancePartsListBean implements Serializable {
    /**
     * Not set by either constructor and not printed by toString.
     */
    public String appearancePartsNameShow;
    /**
     * Also left null by the argument constructor and left out of toString.
     */
    public String itemCost;
    public String appearancePartsCode;  //code
    public String appearancePartsName;  //名字
    /**
     * Costs are held as strings, so any sum must parse them first, and they may be null.
     */
    public String repairCost;           //维修费
    public String carpartsCosts;        //配件费
    public String itemAllCost;        //单项总费用
    public List<AppearancePartsDamageListBean> appearancePartsDamageList; //损坏程度
    public boolean isChecked; //是否选中

    public AppearancePartsListBean() {
    }

    /**
     * Leaves itemCost, itemAllCost and appearancePartsNameShow null. It stores the list by
     * reference, so later changes the caller makes to that list show up here.
     */
    public AppearancePartsListBean(String appearancePartsCode, String appearancePartsName,
            String repairCost, String carpartsCosts, List<AppearancePartsDamageListBean> appearancePartsDamageList,
            boolean isChecked) {
        this.appearancePartsCode = appearancePartsCode;
        this.appearancePartsName = appearancePartsName;
        this.repairCost = repairCost;
        this.carpartsCosts = carpartsCosts;
        this.appearancePartsDamageList = appearancePartsDamageList;
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        return "AppearancePartsListBean{" +
                "appearancePartsCode='" + appearancePartsCode + '\'' +
                ", appearancePartsName='" + appearancePartsName + '\'' +
                ", repairCost='" + repairCost + '\'' +
                ", carpartsCosts='" + carpartsCosts + '\'' +
                ", itemAllCost='" + itemAllCost + '\'' +
                ", appearancePartsDamageList=" + appearancePartsDamageList +
                ", isChecked=" + isChecked +
                '}';
    }

    /**
     * 车辆内容的子项 ： 损坏程度
     */
    public static class AppearancePartsDamageListBean implements Serializable {
        public String damageCode;
        public String damageName;

        @Override
        public String toString() {
            return "AppearancePartsDamageListBean{" +
                    "damageCode='" + damageCode + '\'' +
                    ", damageName='" + damageName + '\'' +
                    '}';
        }

        /**
         * No-argument constructor, so the class can be created empty and filled field by field.
         */
        public AppearancePartsDamageListBean() {
        }

        public AppearancePartsDamageListBean(String damageCode, String damageName) {
            this.damageCode = damageCode;
            this.damageName = damageName;
        }
    }
}
