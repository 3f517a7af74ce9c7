/*
 * Holds one card-table entry made of an int icon, a display name and an int type. The constructor
 * sets all three and setters change them. It is Serializable, so all three fields are kept when an
 * instance is serialized.
 */
package com.fendatix.tspmobile.bean;

import java.io.Serializable;

/**
 * Description: 卡券卡桌item
 */
public class ServiceCardTable implements Serializable {
    //图片
    private int serviceCardIcon;
    //名字
    private String serviceCardName;
    private int type;

    /**
     * Arguments come name first, then icon, then type. A caller passing two ints must keep icon
     * before type, because the compiler cannot tell them apart.
     */
    public ServiceCardTable(String serviceCardName, int serviceCardIcon, int type) {
        this.serviceCardName = serviceCardName;
        this.serviceCardIcon = serviceCardIcon;
        this.type = type;
    }

    public int getServiceCardIcon() {
        return serviceCardIcon;
    }

    public String getServiceCardName() {
        return serviceCardName;
    }

    public void setServiceCardIcon(int serviceCardIcon) {
        this.serviceCardIcon = serviceCardIcon;
    }

    public void setServiceCardName(String serviceCardName) {
        this.serviceCardName = serviceCardName;
    }

    public void setType(int serviceCardType) {
        this.type = serviceCardType;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints only the icon and the name; type does not appear in the text.
        return "ServiceCardTable{" +
                "serviceCardIcon=" + serviceCardIcon +
                ", serviceCardName='" + serviceCardName + '\'' +
                '}';
    }
}
