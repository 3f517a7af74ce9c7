/*
 * Holds one page of drive trip data (paging info, per-date mileage totals, trip records and the
 * earliest trip date) and moves it through Parcel. writeToParcel emits page_info as a nested
 * Parcelable, then the mileage list and the trip list as typed lists, then earliest_date, and the
 * Parcel constructor reads the same four in the same order. The two nested beans flatten their own
 * strings and are rebuilt through their CREATORs when the typed lists are read. Unlike the outer
 * class, both nested beans have public no-argument constructors, so they can be filled field by
 * field without a Parcel.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarTraceListBean2 implements Parcelable
{
    /**
     * Read back with PageInfoBean's class loader; null survives as null.
     */
    public PageInfoBean page_info;

    /**
     * Each entry pairs a date string with the kilometres driven, both kept as text.
     */
    public List<DriveTraceMileBean> group_month_drive_kilometer;

    public List<DriveTraceBean> drive_traces;

    //行程记录的最早日期
    public String earliest_date;

    /**
     * The order page_info, mileage list, trace list, earliest_date must match writeToParcel
     * exactly; reading the two lists in swapped order would build DriveTraceMileBean objects from
     * trace data.
     */
    protected CarTraceListBean2(Parcel in)
    {
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        group_month_drive_kilometer = in.createTypedArrayList(DriveTraceMileBean.CREATOR);
        drive_traces = in.createTypedArrayList(DriveTraceBean.CREATOR);
        // Read last because it is written last; appending new fields after it on both sides keeps
        // the existing ones aligned.
        earliest_date = in.readString();
    }

    public static final Creator<CarTraceListBean2> CREATOR = new Creator<CarTraceListBean2>() {
        @Override
        public CarTraceListBean2 createFromParcel(Parcel in) {
            return new CarTraceListBean2(in);
        }

        @Override
        public CarTraceListBean2[] newArray(int size) {
            return new CarTraceListBean2[size];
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
        dest.writeParcelable(page_info, flags);
        dest.writeTypedList(group_month_drive_kilometer);
        dest.writeTypedList(drive_traces);
        dest.writeString(earliest_date);
    }

    public static class DriveTraceMileBean implements Parcelable {
        public String date;
        public String drive_kilometers;

        public DriveTraceMileBean() {
        }

        /**
         * Public, so code outside CREATOR can also rebuild an instance from a Parcel positioned at
         * date.
         */
        public DriveTraceMileBean(Parcel in) {
            date = in.readString();
            drive_kilometers = in.readString();
        }

        public static final Creator<DriveTraceMileBean> CREATOR = new Creator<DriveTraceMileBean>() {
            @Override
            public DriveTraceMileBean createFromParcel(Parcel in) {
                return new DriveTraceMileBean(in);
            }

            @Override
            public DriveTraceMileBean[] newArray(int size) {
                return new DriveTraceMileBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(drive_kilometers);
        }

        @Override
        public String toString() {
            return "DriveTraceMileBean{" +
                    "date='" + date + '\'' +
                    ", drive_kilometers='" + drive_kilometers + '\'' +
                    '}';
        }
    }

    public static class DriveTraceBean implements Parcelable {
        public String end_position_name;
        public String drive_start_time;
        public String end_longitude;
        public String use_oil;
        public String end_latitude;
        public String start_longitude;
        public String trace_record_id;
        public String longitude_sign;
        public String start_latitude;
        public String drive_kilometer;
        public String average_user_oil;
        public String drive_end_time;
        public String start_position_name;

        public DriveTraceBean()
        {
        }

        /**
         * Thirteen strings read in declaration order, matching writeToParcel. Because every field
         * is a string, a misordered line would not fail but would silently swap values, for
         * example start and end coordinates.
         */
        public DriveTraceBean(Parcel in)
        {
            end_position_name = in.readString();
            drive_start_time = in.readString();
            end_longitude = in.readString();
            use_oil = in.readString();
            end_latitude = in.readString();
            start_longitude = in.readString();
            trace_record_id = in.readString();
            longitude_sign = in.readString();
            start_latitude = in.readString();
            drive_kilometer = in.readString();
            average_user_oil = in.readString();
            drive_end_time = in.readString();
            start_position_name = in.readString();
        }

        public static final Creator<DriveTraceBean> CREATOR = new Creator<DriveTraceBean>()
        {
            @Override
            public DriveTraceBean createFromParcel(Parcel in)
            {
                return new DriveTraceBean(in);
            }

            @Override
            public DriveTraceBean[] newArray(int size)
            {
                return new DriveTraceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(end_position_name);
            dest.writeString(drive_start_time);
            dest.writeString(end_longitude);
            dest.writeString(use_oil);
            dest.writeString(end_latitude);
            dest.writeString(start_longitude);
            dest.writeString(trace_record_id);
            dest.writeString(longitude_sign);
            dest.writeString(start_latitude);
            dest.writeString(drive_kilometer);
            dest.writeString(average_user_oil);
            dest.writeString(drive_end_time);
            dest.writeString(start_position_name);
        }

        @Override
        public String toString() {
            return "DriveTraceBean{" +
                    "end_position_name='" + end_position_name + '\'' +
                    ", drive_start_time='" + drive_start_time + '\'' +
                    ", end_longitude='" + end_longitude + '\'' +
                    ", use_oil='" + use_oil + '\'' +
                    ", end_latitude='" + end_latitude + '\'' +
                    ", start_longitude='" + start_longitude + '\'' +
                    ", trace_record_id='" + trace_record_id + '\'' +
                    ", longitude_sign='" + longitude_sign + '\'' +
                    ", start_latitude='" + start_latitude + '\'' +
                    ", drive_kilometer='" + drive_kilometer + '\'' +
                    ", average_user_oil='" + average_user_oil + '\'' +
                    ", drive_end_time='" + drive_end_time + '\'' +
                    ", start_position_name='" + start_position_name + '\'' +
                    '}';
        }
    }
}
