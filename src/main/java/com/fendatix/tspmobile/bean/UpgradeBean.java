/*
 * Plain holder for an update check: an upgrade flag, a download address and a version string.
 */
package com.fendatix.tspmobile.bean;

/**
 * Description:检测更新的数据bean
 */
public class UpgradeBean {

    /**
     * upgrade_flag : y
     * download_address : 203.0.113.10
     * version : 2.0.0
     */

    public String upgrade_flag;
    public String download_address;
    public String version;
}
