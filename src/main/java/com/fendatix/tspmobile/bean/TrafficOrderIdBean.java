/*
 * Holds just an order number, orderSn, with a toString that prints it.
 */
package com.fendatix.tspmobile.bean;

public class TrafficOrderIdBean {
    public String orderSn;

    @Override
    public String toString() {
        return "TrafficOrderIdBean{" +
                "orderSn='" + orderSn + '\'' +
                '}';
    }
}
