/*
 * Holds the next-service mileage figures and the car model as four strings. It is Parcelable so it
 * can be passed between screens, and writeToParcel and the Parcel constructor move the four
 * strings in one fixed order.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 保养提醒
 */
public class TakeCareClockInfoBean implements Parcelable {
    /**
     * next_takeCare_kilo_meter_index : 2323.0
     * cur_total_mileage : 2246.6666666666665
     * next_takeCare_kilo_meter : 3000
     */

    public String next_takeCare_kilo_meter_index;
    public String cur_total_mileage;
    public String next_takeCare_kilo_meter;
    public String car_model;

    /**
     * Reads index, current mileage, next mileage and car model, in the same order writeToParcel
     * writes them.
     */
    protected TakeCareClockInfoBean(Parcel in) {
        next_takeCare_kilo_meter_index = in.readString();
        cur_total_mileage = in.readString();
        next_takeCare_kilo_meter = in.readString();
        car_model = in.readString();
    }

    /**
     * Leaves all four fields null, for callers that fill them in afterwards.
     */
    public TakeCareClockInfoBean() {
    }

    public static final Creator<TakeCareClockInfoBean> CREATOR = new Creator<TakeCareClockInfoBean>() {
        @Override
        public TakeCareClockInfoBean createFromParcel(Parcel in) {
            return new TakeCareClockInfoBean(in);
        }

        @Override
        public TakeCareClockInfoBean[] newArray(int size) {
            return new TakeCareClockInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(next_takeCare_kilo_meter_index);
        dest.writeString(cur_total_mileage);
        dest.writeString(next_takeCare_kilo_meter);
        dest.writeString(car_model);
    }
}
