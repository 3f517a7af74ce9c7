/*
 * Holds a data-plan order confirmation: plan code, event name, order number, plan name, price,
 * amount and description as strings. It also holds the payment methods offered, each an
 * OrderPayTypeBean with a checked flag, icon URL, type code and name. Both classes have a toString
 * that dumps their fields, and the outer one prints the list through each element's toString.
 */
package com.fendatix.tspmobile.bean;

import java.util.List;

/**
 * Description: 流量确认附加订单数
 */
public class TrafficOrderConfirmBean {
    /**
     * flowCode : 流量包编码
     * flowEventName : 流量套餐续费（VIP优惠-直享品牌）
     * orderSn : 开通流量的订单号
     * flowName : 12G 流量包（全国3g/2g）
     * flowPrice : 400
     * flowAmount : 12
     * flowDesc : 续费流量套餐32G--国内全网通VIP优惠流量3G/2G-- 随用随缴 3个月自动续费--可以马上取消 如需成功开通流量请保证手机在开通流量月份保持服务费已充值且处于正常使用状态 在有流量的情况下充值、恶意取消、欠费停机等情况将会清空此流量！否则，流量将失效，同时不退款 不支持物联网卡和独立通道卡！
     * orderPayType : [{"payCheck":false,"payImgUrl":null,"payType":"2","payTypeName":"微信支付"},{"payCheck":false,"payImgUrl":null,"payType":"4","payTypeName":"一键支付"},{"payCheck":false,"payImgUrl":null,"payType":"3","payTypeName":"支付宝支付"},{"payCheck":true,"payImgUrl":null,"payType":"5","payTypeName":"网银支付"}]
     */
    public String flowCode;
    public String flowEventName;
    public String orderSn;
    public String flowName;
    /**
     * Price and amount are strings, so parse them before comparing or summing.
     */
    public String flowPrice;
    public String flowAmount;
    public String flowDesc;
    public List<OrderPayTypeBean> orderPayType;

    @Override
    public String toString() {
        return "TrafficOrderConfirmBean{" +
                "flowCode='" + flowCode + '\'' +
                ", flowEventName='" + flowEventName + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", flowName='" + flowName + '\'' +
                ", flowPrice='" + flowPrice + '\'' +
                ", flowAmount='" + flowAmount + '\'' +
                ", flowDesc='" + flowDesc + '\'' +
                ", orderPayType=" + orderPayType +
                '}';
    }

    /**
     * One payment option. payCheck is a plain flag on each entry, and nothing in this class limits
     * how many entries are checked.
     */
    public static class OrderPayTypeBean {
        /**
         * payCheck : false
         * payImgUrl : null
         * payType : 2
         * payTypeName : 微信支付
         */
        public boolean payCheck;
        /**
         * May be null, as in the sample; toString then prints the text null.
         */
        public String payImgUrl;
        public String payType;
        public String payTypeName;

        @Override
        public String toString() {
            // Field order here differs from the declarations: payImgUrl comes first and payCheck
            // third.
            return "OrderPayTypeBean{" +
                    "payImgUrl='" + payImgUrl + '\'' +
                    ", payType='" + payType + '\'' +
                    ", payCheck='" + payCheck + '\'' +
                    ", payTypeName='" + payTypeName + '\'' +
                    '}';
        }
    }
}
