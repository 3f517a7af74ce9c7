package com.fendatix.tspmobile.bean;

/**
 * 流量卡订单详情的包装
 */

public class MyTrafficOrderDetailBean{

    /**
     * orderId : 订单ID
     * userId : 用户ID
     * simCode : SIM卡编码
     * flowAmmount : 5;MB
     * iccId : 流量卡编号
     * orderSN : 订单流水号
     * orderTime : 订单时间
     * vinCode : 车架号
     * productDesc : 商品描述
     * payType : 支付类型（1：华为钱包支付，2：支付宝）
     * ammount : 支付金额
     * orderState : 订单状态（0：订单生成，2：已支付，3：充值成功，4：充值失败）
     * tradeNo : 支付成功后产生的平台定单号
     */

    public String orderId;
    public String userId;
    public String simCode;
    public String flowAmmount;
    public String iccId;
    public String orderSN;
    public String orderTime;
    public String vinCode;
    public String productDesc;
    public String payType;
    /**
     * A double, so a whole amount like 30 reads back as 30.0.
     */
    public double ammount;
    /**
     * State codes are strings ("0", "2", "3", "4" above), so compare them as text.
     */
    public String orderState;
    public String tradeNo;

}
