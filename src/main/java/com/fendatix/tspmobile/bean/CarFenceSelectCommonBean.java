/*
 * Represents one selectable entry with a name, a selected flag and a vehicle code, and flattens it
 * to a Parcel as a string, a byte and a string.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarFenceSelectCommonBean implements Parcelable{

    public String name;

    public boolean isChose;

    public String vincode;

    public CarFenceSelectCommonBean() {
    }

    public CarFenceSelectCommonBean(String name, boolean isChose, String vincode) {
        this.name = name;
        this.isChose = isChose;
        this.vincode = vincode;
    }

    /**
     * Leaves vincode null; writeToParcel then writes a null string, which createFromParcel reads
     * back as null.
     */
    public CarFenceSelectCommonBean(String name, boolean isChose) {
        this.name = name;
        this.isChose = isChose;
    }

    public static final Creator<CarFenceSelectCommonBean> CREATOR = new Creator<CarFenceSelectCommonBean>() {
        @Override
        public CarFenceSelectCommonBean createFromParcel(Parcel in) {
            // same order as writeToParcel: name, isChose byte, vincode
            return new CarFenceSelectCommonBean(in.readString(), in.readByte() != 0, in.readString());
        }

        @Override
        public CarFenceSelectCommonBean[] newArray(int size) {
            return new CarFenceSelectCommonBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag is stored as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.isChose ? 1 : 0));
        dest.writeString(this.vincode);
    }
}
