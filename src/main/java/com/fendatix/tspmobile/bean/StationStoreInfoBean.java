/*
 * Carries one page of service stores found around a location. It holds the query coordinates, a
 * PageInfoBean with paging counts, and a list of FourservsBean store rows with address, opening
 * times, coordinates, distance, hotline and store code. The outer class and the nested store class
 * are both Parcelable, so the whole tree can go into an Intent or Bundle. writeToParcel writes the
 * two doubles, then nests the page info and each store through their own writeToParcel. The Parcel
 * constructor reads them back in the same order, using the CREATOR fields to rebuild the nested
 * objects.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 保养
 */
public class StationStoreInfoBean implements Parcelable {
    /**
     * latitude : 32.96808261
     * longitude : -100.98789651
     * page_info : {"total_count":4087,"total_page":1022,"page_index":1,"page_size":4}
     */

    public double latitude;
    public double longitude;
    /**
     * total_count : 4087
     * total_page : 1022
     * page_index : 1
     * page_size : 4
     */

    public PageInfoBean page_info;
    /**
     * start_time : 10:00
     * store_latitude : 22.546475
     * store_longitude : 113.945305
     * end_time : 21:00
     * distance : 529.16
     * sev_store_code : SSFWZX23
     */

    public List<FourservsBean> fourservs;

    /**
     * The only declared constructor reads the fields in exactly the order writeToParcel wrote
     * them: two doubles, the page info, then the store list. Changing one side without the other
     * shifts every later read. A null list written by writeTypedList comes back as null, not as an
     * empty list.
     */
    protected StationStoreInfoBean(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        // writeParcelable stores the class name with the object, so the reader needs a class
        // loader that can find PageInfoBean. A page_info written as null reads back as null.
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        fourservs = in.createTypedArrayList(FourservsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeParcelable(page_info, flags);
        // writeTypedList writes the size and then each element without its class name, which is
        // why the reader must pass FourservsBean.CREATOR.
        dest.writeTypedList(fourservs);
    }

    @Override
    public String toString() {
        return "MaintainInfoBean{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", page_info=" + page_info +
                ", fourservs=" + fourservs +
                '}';
    }

    /**
     * Parcel looks this up to rebuild instances, so it must stay public, static and named CREATOR.
     */
    public static final Creator<StationStoreInfoBean> CREATOR = new Creator<StationStoreInfoBean>() {
        @Override
        public StationStoreInfoBean createFromParcel(Parcel in) {
            return new StationStoreInfoBean(in);
        }

        @Override
        public StationStoreInfoBean[] newArray(int size) {
            return new StationStoreInfoBean[size];
        }
    };

    /**
     * One store row. Its string fields may be null, and writeString and readString carry a null
     * through unchanged.
     */
    public static class FourservsBean implements Parcelable {
        public String address_detail;
        public String start_time;
        public double store_latitude;
        public double store_longitude;
        public String end_time;
        public String store_name;
        public String distance;
        public String hot_line;
        public String sev_store_code;

        /**
         * Reads address, start time, latitude, longitude, end time, name, distance, hotline and
         * store code, matching writeToParcel field by field. A new field needs its read and its
         * write at the same position.
         */
        protected FourservsBean(Parcel in) {
            address_detail = in.readString();
            start_time = in.readString();
            store_latitude = in.readDouble();
            store_longitude = in.readDouble();
            end_time = in.readString();
            store_name = in.readString();
            distance = in.readString();
            hot_line = in.readString();
            sev_store_code = in.readString();
        }

        @Override
        public String toString() {
            return "FourservsBean{" +
                    "address_detail='" + address_detail + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", store_latitude=" + store_latitude +
                    ", store_longitude=" + store_longitude +
                    ", end_time='" + end_time + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", distance='" + distance + '\'' +
                    ", hot_line='" + hot_line + '\'' +
                    ", sev_store_code='" + sev_store_code + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address_detail);
            dest.writeString(start_time);
            dest.writeDouble(store_latitude);
            dest.writeDouble(store_longitude);
            dest.writeString(end_time);
            dest.writeString(store_name);
            dest.writeString(distance);
            dest.writeString(hot_line);
            dest.writeString(sev_store_code);
        }

        /**
         * Used by the outer createTypedArrayList call to rebuild each store row.
         */
        public static final Creator<FourservsBean> CREATOR = new Creator<FourservsBean>() {
            @Override
            public FourservsBean createFromParcel(Parcel in) {
                return new FourservsBean(in);
            }

            @Override
            public FourservsBean[] newArray(int size) {
                return new FourservsBean[size];
            }
        };
    }
}
