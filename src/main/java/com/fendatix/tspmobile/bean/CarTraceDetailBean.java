/*
 * Holds the sampled points of one drive trace and passes them through Parcel as a typed list of
 * DriveTraceDetailsBean. Each point keeps longitude, latitude, speed, time and bearing as strings.
 * The outer class leaves flattening each element to the point's writeToParcel and rebuilding it to
 * its CREATOR. A null list round-trips as null.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarTraceDetailBean implements Parcelable{

    /**
     * List order is kept through the Parcel, so points come back in the sequence they were
     * written.
     */
    public List<DriveTraceDetailsBean> drive_trace_details;

    protected CarTraceDetailBean(Parcel in) {
        drive_trace_details = in.createTypedArrayList(DriveTraceDetailsBean.CREATOR);
    }

    public static final Creator<CarTraceDetailBean> CREATOR = new Creator<CarTraceDetailBean>() {
        @Override
        public CarTraceDetailBean createFromParcel(Parcel in) {
            return new CarTraceDetailBean(in);
        }

        @Override
        public CarTraceDetailBean[] newArray(int size) {
            return new CarTraceDetailBean[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(drive_trace_details);
    }

    public static class DriveTraceDetailsBean implements Parcelable{
        public String lon;
        public String loctime;
        public String speed;
        public String lat;
        public String bearing;

        /**
         * Reads lon, lat, speed, loctime and bearing, which is the write order rather than the
         * declaration order that puts loctime second; a new field must be added at the same
         * position on both sides.
         */
        protected DriveTraceDetailsBean(Parcel in) {
            lon = in.readString();
            lat = in.readString();
            speed = in.readString();
            loctime = in.readString();
            bearing = in.readString();

        }

        public static final Creator<DriveTraceDetailsBean> CREATOR = new Creator<DriveTraceDetailsBean>() {
            @Override
            public DriveTraceDetailsBean createFromParcel(Parcel in) {
                return new DriveTraceDetailsBean(in);
            }

            @Override
            public DriveTraceDetailsBean[] newArray(int size) {
                return new DriveTraceDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lon);
            dest.writeString(lat);
            dest.writeString(speed);
            dest.writeString(loctime);
            dest.writeString(bearing);
        }

        @Override
        public String toString() {
            return "DriveTraceDetailsBean{" +
                    "lon='" + lon + '\'' +
                    ", lat='" + lat + '\'' +
                    ", speed='" + speed + '\'' +
                    ", loctime='" + loctime + '\'' +
                    ", bearing='" + bearing + '\'' +
                    '}';
        }
    }

}
