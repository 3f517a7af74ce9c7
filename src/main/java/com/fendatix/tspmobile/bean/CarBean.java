/*
 * Identifies one vehicle by vincode and plate number and can be written to a Parcel and read back.
 * CREATOR rebuilds it by reading two strings in the same order that writeToParcel writes them.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 众多车辆Model中的唯一标识，最小的组成单位
 */
public class CarBean implements Parcelable {

    public static final Parcelable.Creator<CarBean> CREATOR = new Parcelable.Creator<CarBean>() {
        public CarBean createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString becomes vincode and
            // the second becomes platenumber. Swapping the parameter order would swap the two
            // values.
            return new CarBean(source.readString(), source.readString());
        }

        public CarBean[] newArray(int size) {
            return new CarBean[size];
        }
    };
    public String vincode;
    public String platenumber;

    public CarBean(String vincode, String platenumber) {
        this.vincode = vincode;
        this.platenumber = platenumber;
    }

    public CarBean() {
    }

    /**
     * 0 because the Parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * vincode first, then platenumber; the CREATOR above reads them in that order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vincode);
        dest.writeString(this.platenumber);
    }

    @Override
    public String toString() {
        return "CarBean{" +
                "vincode='" + vincode + '\'' +
                ", platenumber='" + platenumber + '\'' +
                '}';
    }
}
