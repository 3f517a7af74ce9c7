/*
 * Carries one page of data-plan top-up orders and the page_info flag, and both levels are
 * Parcelable. The outer object parcels page_info and then the order list. Each OrdersBean parcels
 * seven strings and one double in a fixed order, and its constructor reads them back in the same
 * order. The outer toString joins page_info and the list; a standard List prints each OrdersBean
 * through its own toString, so one call prints every order.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的流量充值订单
 */

public class MyTrafficOrderListBean implements Parcelable {

    /**
     * page_info : {"is_more":false}
     * orders : [{"productDesc":"XX流量卡","payImgUrl":"1","payType":"支付宝支付","orderTime":"时间","tradeNo":"平台订单号","orderSn":"2","ammount":30,"orderState":"2"},{"productDesc":"XX流量卡","payImgUrl":"1","payType":"华为钱包支付","orderTime":"时间","tradeNo":"平台订单号","orderSn":"3","ammount":30,"orderState":"2"}]
     */

    public PageInfoBean page_info;
    public List<OrdersBean> orders;

    protected MyTrafficOrderListBean(Parcel in) {
        // The PageInfoBean class loader lets the nested Parcelable be found; if page_info was
        // written as null, it is read back as null.
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        // Returns null if a null list was written; otherwise returns a new ArrayList of OrdersBean
        // built through its CREATOR.
        orders = in.createTypedArrayList(OrdersBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page_info, flags);
        // Must stay in step with the constructor: page_info first, then orders.
        dest.writeTypedList(orders);
    }

    public static final Creator<MyTrafficOrderListBean> CREATOR = new Creator<MyTrafficOrderListBean>() {
        @Override
        public MyTrafficOrderListBean createFromParcel(Parcel in) {
            return new MyTrafficOrderListBean(in);
        }

        @Override
        public MyTrafficOrderListBean[] newArray(int size) {
            return new MyTrafficOrderListBean[size];
        }
    };

    @Override
    public String toString() {
        return "MyTrafficOrderListBean{" +
                "page_info=" + page_info +
                ", orders=" + orders +
                '}';
    }

    public static class OrdersBean implements Parcelable {
        /**
         * productDesc : XX流量卡
         * payImgUrl : 1
         * payType : 支付宝支付
         * orderTime : 时间
         * tradeNo : 平台订单号
         * orderSn : 2
         * ammount : 30.0
         * orderState : 2
         */

        public String productDesc;
        public String payImgUrl;
        public String payType;
        public String orderTime;
        public String tradeNo;
        public String orderSn;
        /**
         * This is a double while every other field is a string; the sample above shows the JSON
         * value 30 noted as 30.0.
         */
        public double ammount;
        public String orderState;

        protected OrdersBean(Parcel in) {
            productDesc = in.readString();
            payImgUrl = in.readString();
            payType = in.readString();
            orderTime = in.readString();
            tradeNo = in.readString();
            orderSn = in.readString();
            // The double sits between orderSn and orderState in the parcel; reading it with
            // readString, or moving it, would shift every field after it.
            ammount = in.readDouble();
            orderState = in.readString();
        }

        public static final Creator<OrdersBean> CREATOR = new Creator<OrdersBean>() {
            @Override
            public OrdersBean createFromParcel(Parcel in) {
                return new OrdersBean(in);
            }

            @Override
            public OrdersBean[] newArray(int size) {
                return new OrdersBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productDesc);
            dest.writeString(payImgUrl);
            dest.writeString(payType);
            dest.writeString(orderTime);
            dest.writeString(tradeNo);
            dest.writeString(orderSn);
            dest.writeDouble(ammount);
            dest.writeString(orderState);
        }

        @Override
        public String toString() {
            // Strings are printed in quotes, but ammount is not, for example ammount=30.0.
            return "OrdersBean{" +
                    "productDesc='" + productDesc + '\'' +
                    ", payImgUrl='" + payImgUrl + '\'' +
                    ", payType='" + payType + '\'' +
                    ", orderTime='" + orderTime + '\'' +
                    ", tradeNo='" + tradeNo + '\'' +
                    ", orderSn='" + orderSn + '\'' +
                    ", ammount=" + ammount +
                    ", orderState='" + orderState + '\'' +
                    '}';
        }
    }
}
