/*
 * Holds one page of geofence records plus paging info and carries them between Android components
 * through Parcel. writeToParcel writes page_info as a nested Parcelable and geofences as a typed
 * list, and each list element is flattened by GeofencesBean.writeToParcel and rebuilt by
 * GeofencesBean.CREATOR. Reading walks the same order, so the Parcel constructor and writeToParcel
 * of each class must always change together. The only constructors take a Parcel, so instances
 * come either from a Parcel or from code that fills the public fields of an existing object.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 围栏详情列表的bean
 */

public class CarFenceListItemBean implements Parcelable{

    /**
     * Written with writeParcelable, which records the concrete class so that readParcelable can
     * rebuild it with PageInfoBean's class loader; a null value round-trips as null.
     */
    public PageInfoBean page_info;

    /**
     * Written as a typed list, so a null list reads back as null rather than as an empty list.
     */
    public List<GeofencesBean> geofences;

    /**
     * Reads in exactly the order writeToParcel writes, page_info first and then geofences;
     * swapping either side would feed list data into the page reader.
     */
    protected CarFenceListItemBean(Parcel in) {
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        geofences = in.createTypedArrayList(GeofencesBean.CREATOR);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(page_info, flags);
        dest.writeTypedList(geofences);
    }

    public static final Creator<CarFenceListItemBean> CREATOR = new Creator<CarFenceListItemBean>() {
        @Override
        public CarFenceListItemBean createFromParcel(Parcel in) {
            return new CarFenceListItemBean(in);
        }

        @Override
        public CarFenceListItemBean[] newArray(int size) {
            return new CarFenceListItemBean[size];
        }
    };

    /**
     * Flat geofence record whose Parcel form is sixteen values. All are strings except radius,
     * which is written with writeInt, and a null string field survives the round trip as null.
     */
    public static class GeofencesBean implements Parcelable{
        public String record_id;//备案id

        public String center_address;//透出到前台的中心点名称
        public String effect_flag;//0000000禁用状态，1启用状态

        public String geofence_mode;//围栏模式字符串 0001-{0001.接近点 0002.出点 0004.经过点，0008.进点}

        public String geofence_name;//围栏名称
        public String administrative_area;//围栏有限范围，0--全国
        public int radius;//围栏半径，单位/米
        public String warning_mode;//围栏报警模式: 0000001.车辆故障，0000002.行驶状态改变，0000004.系统通知用户，0000008.震动报警，0000010.上电，0000020.下电，0000040.越入停车场，0000080.越出停车场，0000100.车辆离线，
        // 0000200.位移报警，0000800.偏移量告警，0002000.侧翻事件，0000400.电子围栏，0004000.紧急呼叫
        public String center;//经度+纬度
        public String geofence_repeat;//排期
        public String start_time;//开始时间
        public String end_time;//结束时间
        public String geofenceimg_url;//围栏缩略图
        public String user_id;//用户id
        public String vehicle_json;//关联的车辆信息
        public String administrative_code;//行政编码

        /**
         * Field order must mirror writeToParcel line for line. radius sits seventh, between
         * administrative_area and warning_mode, and is the only readInt, so moving it on one side
         * shifts every later string.
         */
        protected GeofencesBean(Parcel in) {
            record_id = in.readString();
            center_address = in.readString();
            effect_flag = in.readString();
            geofence_mode = in.readString();
            geofence_name = in.readString();
            administrative_area = in.readString();
            radius = in.readInt();
            warning_mode = in.readString();
            center = in.readString();
            geofence_repeat = in.readString();
            start_time = in.readString();
            end_time = in.readString();
            geofenceimg_url = in.readString();
            user_id = in.readString();
            vehicle_json = in.readString();
            administrative_code = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(record_id);
            dest.writeString(center_address);
            dest.writeString(effect_flag);
            dest.writeString(geofence_mode);
            dest.writeString(geofence_name);
            dest.writeString(administrative_area);
            dest.writeInt(radius);
            dest.writeString(warning_mode);
            dest.writeString(center);
            dest.writeString(geofence_repeat);
            dest.writeString(start_time);
            dest.writeString(end_time);
            dest.writeString(geofenceimg_url);
            dest.writeString(user_id);
            dest.writeString(vehicle_json);
            dest.writeString(administrative_code);
        }

        public static final Creator<GeofencesBean> CREATOR = new Creator<GeofencesBean>() {
            @Override
            public GeofencesBean createFromParcel(Parcel in) {
                return new GeofencesBean(in);
            }

            @Override
            public GeofencesBean[] newArray(int size) {
                return new GeofencesBean[size];
            }
        };
    }


}
