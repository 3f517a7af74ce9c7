/*
 * Holds one detection result (system name, an int stations value and a fault message) and passes
 * it through Parcel. CREATOR reads string, int, string and hands them straight to the
 * three-argument constructor, so its parameter order must match the write order in writeToParcel.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectionItemsWraperBean implements Parcelable {
    public String system;
    public int stations;
    public String fault_msg;

    public DetectionItemsWraperBean(String system, int stations, String fault_msg) {
        this.system = system;
        this.stations = stations;
        this.fault_msg = fault_msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.system);
        // stations is the only int, written with writeInt between the two strings.
        dest.writeInt(this.stations);
        dest.writeString(this.fault_msg);
    }

    public static final Creator<DetectionItemsWraperBean> CREATOR = new Creator<DetectionItemsWraperBean>() {
        @Override
        public DetectionItemsWraperBean createFromParcel(Parcel in) {
            return new DetectionItemsWraperBean(in.readString(),
                    in.readInt(),
                    in.readString());
        }

        @Override
        public DetectionItemsWraperBean[] newArray(int size) {
            return new DetectionItemsWraperBean[size];
        }
    };
}
