package com.fendatix.tspmobile.bean;

/**
 * Description: 例检
 */
public class TakeCareAvailabeBean {


    /**
     * ifVailable : true
     */

    public boolean ifVailable;
}
