/*
 * Wraps a trip for a grouped list. An item is either a group header carrying a name-plus-mileage
 * string or a trip carrying a CarTraceListBean2.DriveTraceBean, told apart by type. The position
 * fields and isShow hold list layout state, and every constructor starts nextSectionPosition at
 * -1. Only groupNameAndMiles, type and the trip are written to a parcel, so a copy rebuilt from it
 * has sectionPosition and listPosition 0, nextSectionPosition -1 and isShow false.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:按行程分组
 */
public class WrapDriveTraceBean2 implements Parcelable {
    public String groupNameAndMiles;//分组名称+分组对应的总里程

    public CarTraceListBean2.DriveTraceBean mDriveTraceBean;

    public int type;



    public int sectionPosition;

    public int nextSectionPosition ;

    public int listPosition;

    public boolean isShow;



    /**
     * Builds a trip row; groupNameAndMiles stays null.
     */
    public WrapDriveTraceBean2(int type, CarTraceListBean2.DriveTraceBean driveTraceBean) {
        nextSectionPosition =-1;
        this.type = type;
        this.mDriveTraceBean =driveTraceBean;
    }

    protected WrapDriveTraceBean2(Parcel in) {
        nextSectionPosition =-1;
        groupNameAndMiles = in.readString();
        type = in.readInt();
        // Read after type, the same order writeToParcel uses; a null trip comes back as null.
        mDriveTraceBean = in.readParcelable(CarTraceListBean2.DriveTraceBean.class.getClassLoader());
    }

    public static final Creator<WrapDriveTraceBean2> CREATOR = new Creator<WrapDriveTraceBean2>() {
        @Override
        public WrapDriveTraceBean2 createFromParcel(Parcel in) {
            return new WrapDriveTraceBean2(in);
        }

        @Override
        public WrapDriveTraceBean2[] newArray(int size) {
            return new WrapDriveTraceBean2[size];
        }
    };

    /**
     * Builds a header row; mDriveTraceBean stays null, and writeParcelable and readParcelable
     * carry that null through a parcel.
     */
    public WrapDriveTraceBean2(String str, int type) {
        nextSectionPosition =-1;
        this.groupNameAndMiles = str;
        this.type = type;
    }

    @Override
    public String toString() {
        return "WrapDriveTraceBean{" +
                "groupNameAndMiles='" + groupNameAndMiles + '\'' +
                ", type=" + type +
                ", sectionPosition=" + sectionPosition +
                ", nextSectionPosition=" + nextSectionPosition +
                ", listPosition=" + listPosition +
                ", mDriveTraceBean=" + mDriveTraceBean +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupNameAndMiles);
        dest.writeInt(type);
        dest.writeParcelable(mDriveTraceBean, flags);
    }
}
