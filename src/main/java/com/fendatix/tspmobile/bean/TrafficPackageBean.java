/*
 * Holds a vehicle's data-plan offer: a description, the remaining traffic, a SIM code and a list
 * of plans. Each PackagesBean plan carries a code, names, a price, an amount, a description and a
 * local selection flag. Both classes implement Parcelable so they can travel in Intents or
 * Bundles. Each Parcel constructor must read fields in exactly the order its writeToParcel writes
 * them, and the outer class rebuilds its list through PackagesBean.CREATOR. The plan list is
 * written after the three strings, so a new field must be inserted at the same spot in both
 * methods.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:车辆套餐
 */
public class TrafficPackageBean implements Parcelable {


    /**
     * packages_desc : 套餐信息
     * packages : [{"flow_code":"afre","flow_event_name":"1.5G/月","flow_name":"生效与网络","flow_price":"20元/月","flow_amount":"20","flow_desc":"yyuu"}]
     * residual_data_flow : 1.5GB
     * sim_code : 0
     */

    public String packagesDesc;
    public String residualFlow;
    public String simCode;
    public List<PackagesBean> packages;

    protected TrafficPackageBean(Parcel in) {
        packagesDesc = in.readString();
        residualFlow = in.readString();
        simCode = in.readString();
        // createTypedArrayList pairs with writeTypedList below and rebuilds each element through
        // PackagesBean.CREATOR; a list written as null comes back as null, not as an empty list.
        packages = in.createTypedArrayList(PackagesBean.CREATOR);
    }

    /**
     * Parcel finds this field by its exact name CREATOR; newArray only allocates an empty array of
     * the requested length.
     */
    public static final Creator<TrafficPackageBean> CREATOR = new Creator<TrafficPackageBean>() {
        @Override
        public TrafficPackageBean createFromParcel(Parcel in) {
            return new TrafficPackageBean(in);
        }

        @Override
        public TrafficPackageBean[] newArray(int size) {
            return new TrafficPackageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packagesDesc);
        dest.writeString(residualFlow);
        dest.writeString(simCode);
        dest.writeTypedList(packages);
    }

    public static class PackagesBean implements Parcelable {
        /**
         * flow_code : afre
         * flow_event_name : 1.5G/月
         * flow_name : 生效与网络
         * flow_price : 20元/月
         * flow_amount : 20
         * flow_desc : yyuu
         */

        public String flowCode;
        public String flowEventName;
        public String flowName;
        public String flowPrice;
        public String flowAmount;
        public String flowDesc;
        /**
         * Not part of the server data, but it still round-trips through a parcel as one byte: 1
         * for true, 0 for false, and any nonzero byte reads back as true.
         */
        public boolean isSelected;//非服务器数据

        /**
         * Builds a plan from plain values rather than from a Parcel, and is the only constructor
         * here that sets isSelected directly.
         */
        public PackagesBean(String flowCode, String flowEventName, String flowName, String flowPrice,
                            String flowAmount, String flowDesc, boolean isSelected) {
            this.flowCode = flowCode;
            this.flowEventName = flowEventName;
            this.flowName = flowName;
            this.flowPrice = flowPrice;
            this.flowAmount = flowAmount;
            this.flowDesc = flowDesc;
            this.isSelected = isSelected;
        }

        protected PackagesBean(Parcel in) {
            flowCode = in.readString();
            flowEventName = in.readString();
            flowName = in.readString();
            flowPrice = in.readString();
            flowAmount = in.readString();
            flowDesc = in.readString();
            isSelected = in.readByte() != 0;
        }

        public static final Creator<PackagesBean> CREATOR = new Creator<PackagesBean>() {
            @Override
            public PackagesBean createFromParcel(Parcel in) {
                return new PackagesBean(in);
            }

            @Override
            public PackagesBean[] newArray(int size) {
                return new PackagesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(flowCode);
            dest.writeString(flowEventName);
            dest.writeString(flowName);
            dest.writeString(flowPrice);
            dest.writeString(flowAmount);
            dest.writeString(flowDesc);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }
    }
}
