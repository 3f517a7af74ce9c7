/*
 * Holds a fence's centre coordinates and address, radius, type, district and district code as six
 * strings, and passes them through Parcel. CREATOR feeds six readString calls into the
 * six-argument constructor, so the constructor's parameter order and the write order in
 * writeToParcel must agree. The no-argument constructor leaves every field null.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 部分内容的bean
 */

public class CarFenceMessageBean implements Parcelable{

    /***
     * 中心点经纬度
     */
    public String centerLatlon;

    /***
     * 中心点地址
     */
    public String centerAddress;

    /***
     * 电子围栏的半径
     */
    public String radius;

    /***
     * 电子围栏的类型
     */
    public String type;

    /***
     * 电子围栏的范围
     */
    public String district;

    /**
     * Written and read last in the Parcel, after district.
     */
    public String district_code;

    public CarFenceMessageBean(String centerLatlon, String centerAddress, String radius, String type, String district, String district_code) {
        this.centerLatlon = centerLatlon;
        this.centerAddress = centerAddress;
        this.radius = radius;
        this.type = type;
        this.district = district;
        this.district_code = district_code;
    }

    public CarFenceMessageBean() {
    }

    public static final Creator<CarFenceMessageBean> CREATOR = new Creator<CarFenceMessageBean>() {
        @Override
        public CarFenceMessageBean createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the six reads land on centerLatlon,
            // centerAddress, radius, type, district and district_code, the order writeToParcel
            // wrote them.
            CarFenceMessageBean car = new CarFenceMessageBean(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());

            return car;
        }

        @Override
        public CarFenceMessageBean[] newArray(int size) {
            return new CarFenceMessageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.centerLatlon);
        dest.writeString(this.centerAddress);
        // radius is a String here, unlike the int radius in CarFenceListItemBean.GeofencesBean, so
        // any numeric conversion happens outside this class.
        dest.writeString(this.radius);
        dest.writeString(this.type);
        dest.writeString(this.district);
        dest.writeString(this.district_code);
    }

    @Override
    public String toString() {
        return "CarFenBaseBean{" +
                "centerLatlon='" + centerLatlon + '\'' +
                ", centerAddress='" + centerAddress + '\'' +
                ", radius='" + radius + '\'' +
                ", type='" + type + '\'' +
                ", district='" + district + '\'' +
                ", district_code='" + district_code + '\'' +
                '}';
    }
}
