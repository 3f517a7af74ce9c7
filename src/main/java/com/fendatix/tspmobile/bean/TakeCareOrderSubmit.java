package com.fendatix.tspmobile.bean;

/**
 * Description: 例检提交订单
 */
public class TakeCareOrderSubmit {


    /**
     * tackcarebillid : 11111111
     */

    public String tackcarebillid;
}
