/*
 * Wraps one bookable flag and implements both Parcelable and Serializable, so it can travel either
 * way. The Parcel form is a single byte.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 是否可预约
 */
public class BookableBean implements Parcelable, Serializable {

    public boolean isUseful;

    protected BookableBean(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isUseful = in.readByte() != 0;
    }

    public BookableBean(boolean isUseful) {
        this.isUseful = isUseful;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes true as 1 and false as 0, matching the read in the Parcel constructor.
        dest.writeByte((byte) (isUseful ? 1 : 0));
    }

    /**
     * Android uses createFromParcel to rebuild an instance and newArray to allocate a typed array.
     */
    public static final Creator<BookableBean> CREATOR = new Creator<BookableBean>() {
        @Override
        public BookableBean createFromParcel(Parcel in) {
            return new BookableBean(in);
        }

        @Override
        public BookableBean[] newArray(int size) {
            return new BookableBean[size];
        }
    };

    @Override
    public String toString() {
        return "BookableBean{" +
                "isUseful=" + isUseful +
                '}';
    }
}
