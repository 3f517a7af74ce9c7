/*
 * Holds a page of vehicles for the violation screen: paging info, the user's mobile and photo, and
 * a list of VehiclesBean entries. Each entry has model codes, flags, a submit time, SIM, engine
 * number, plate, identifiers and VIN. Both classes are Parcelable, and each Parcel constructor
 * replays its writeToParcel step for step, with the nested list rebuilt through
 * VehiclesBean.CREATOR.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:车辆违章单
 */

public class ViolationListBean implements Parcelable {
    public PageInfoBean page_info;

    public String mobile;

    public String user_photo;

    public List<VehiclesBean> vehicles;


    protected ViolationListBean(Parcel in) {
        // page_info is written first, so it must also be read first, using PageInfoBean's class
        // loader to resolve the class name that writeParcelable stored.
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        mobile = in.readString();
        user_photo = in.readString();
        vehicles = in.createTypedArrayList(VehiclesBean.CREATOR);
    }

    public static final Creator<ViolationListBean> CREATOR = new Creator<ViolationListBean>() {
        @Override
        public ViolationListBean createFromParcel(Parcel in) {
            return new ViolationListBean(in);
        }

        @Override
        public ViolationListBean[] newArray(int size) {
            return new ViolationListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page_info, flags);
        dest.writeString(mobile);
        dest.writeString(user_photo);
        dest.writeTypedList(vehicles);
    }

    public static class VehiclesBean implements  Parcelable{
        public String model_code;

        public String effect_flag;

        /**
         * The only long in VehiclesBean, written with writeLong, so its position among the string
         * reads can only change together with writeToParcel.
         */
        public long submit_time;
        public String SIM;
        public String engine_number;
        public String plate_number;
        public String vehicle_id;
        public String default_flag;
        public String VIN_code;
        public String inner_modelcode;//车型code
        public String traceopen_flag;
        protected VehiclesBean(Parcel in) {
            model_code = in.readString();
            effect_flag = in.readString();
            submit_time = in.readLong();
            SIM = in.readString();
            engine_number = in.readString();
            plate_number = in.readString();
            vehicle_id = in.readString();
            default_flag = in.readString();
            VIN_code = in.readString();
            // traceopen_flag is read before inner_modelcode, which differs from the field
            // declaration order but matches writeToParcel; only the parcel order matters here.
            traceopen_flag = in.readString();
            inner_modelcode = in.readString();
        }

        public static final Creator<VehiclesBean> CREATOR = new Creator<VehiclesBean>() {
            @Override
            public VehiclesBean createFromParcel(Parcel in) {
                return new VehiclesBean(in);
            }

            @Override
            public VehiclesBean[] newArray(int size) {
                return new VehiclesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(model_code);
            dest.writeString(effect_flag);
            dest.writeLong(submit_time);
            dest.writeString(SIM);
            dest.writeString(engine_number);
            dest.writeString(plate_number);
            dest.writeString(vehicle_id);
            dest.writeString(default_flag);
            dest.writeString(VIN_code);
            dest.writeString(traceopen_flag);
            dest.writeString(inner_modelcode);
        }
    }
}
