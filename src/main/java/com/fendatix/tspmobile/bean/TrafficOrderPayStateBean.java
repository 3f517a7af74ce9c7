package com.fendatix.tspmobile.bean;

public class  TrafficOrderPayStateBean {
    /**
     * orderSn : NB201802051449380960139
     * payType : 2
     * payState : 1
     * payTime : 1517893778000
     */

    public String orderSn; //订单号
    public String payType; //支付方式
    public String payState;//支付状态  0、待支付  1、已支付
    /**
     * The sample value 1517893778000 is beyond int range, which is why this is a long.
     */
    public long payTime;   //支付时间
}
