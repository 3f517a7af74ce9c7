/*
 * Carries a vehicle's overall fault flag and its per-system detection results through Parcel. The
 * outer bean writes the flag as a byte and the items as a typed list. Each DetectionItemsBean is
 * flattened and rebuilt by its own writeToParcel and CREATOR, in the order system, proportion,
 * fault_msg.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 车辆健康状况的bean
 */
public class CarHealthBean implements Parcelable{

    public boolean is_fault;

    public List<DetectionItemsBean> detection_items;

    protected CarHealthBean(Parcel in) {
        // Reads the byte that writeToParcel stores as 1 or 0; any nonzero value means a fault.
        is_fault = in.readByte() != 0;
        detection_items = in.createTypedArrayList(DetectionItemsBean.CREATOR);
    }

    public static final Creator<CarHealthBean> CREATOR = new Creator<CarHealthBean>() {
        @Override
        public CarHealthBean createFromParcel(Parcel in) {
            return new CarHealthBean(in);
        }

        @Override
        public CarHealthBean[] newArray(int size) {
            return new CarHealthBean[size];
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
        dest.writeByte((byte) (is_fault ? 1 : 0));
        dest.writeTypedList(detection_items);
    }

    public static class DetectionItemsBean implements Parcelable {
        public String proportion;//健康百分比

        public String system;//系统

        public String fault_msg;//故障信息

        /**
         * Reads system before proportion even though proportion is declared first; what matters is
         * that this order matches writeToParcel below.
         */
        protected DetectionItemsBean(Parcel in)
        {
            system = in.readString();
            proportion = in.readString();
            fault_msg = in.readString();
        }

        public static final Creator<DetectionItemsBean> CREATOR = new Creator<DetectionItemsBean>()
        {
            @Override
            public DetectionItemsBean createFromParcel(Parcel in)
            {
                return new DetectionItemsBean(in);
            }

            @Override
            public DetectionItemsBean[] newArray(int size)
            {
                return new DetectionItemsBean[size];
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
            dest.writeString(system);
            dest.writeString(proportion);
            dest.writeString(fault_msg);
        }
    }
}
