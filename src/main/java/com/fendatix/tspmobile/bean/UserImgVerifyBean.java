/*
 * Carries the owner and vehicle details returned once identity and vehicle verification pass:
 * name, ID number, sex, vehicle identifier, VIN, plate and model code and name. All eight fields
 * are strings written in one fixed order, and the Parcel constructor reads them back in that same
 * order. A field added to one method must go at the same position in the other, or every later
 * read shifts.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:车主认证通过后返回的bean(身份证和车调用这个认证接口)
 */
public class UserImgVerifyBean implements Parcelable {


    /**
     * user_name : 姓名
     * id_card : 身份证号
     * sex : M
     * vehicle_id : 车辆识别码
     * VIN_code : QASE-CCDE-352L-GFVC
     * plate_number : 沪A00000
     * veh_type_code : 1
     * veh_type_name : 英朗XT1.5T
     */

    public String user_name;
    public String id_card;
    public String sex;
    public String vehicle_id;//车辆识别码
    public String VIN_code;
    public String plate_number;
    public String veh_type_code;
    public String veh_type_name;

    protected UserImgVerifyBean(Parcel in) {
        user_name = in.readString();
        id_card = in.readString();
        sex = in.readString();
        vehicle_id = in.readString();
        VIN_code = in.readString();
        plate_number = in.readString();
        veh_type_code = in.readString();
        veh_type_name = in.readString();
    }

    /**
     * Parcel locates this by the name CREATOR; createFromParcel defers to the protected
     * constructor above.
     */
    public static final Creator<UserImgVerifyBean> CREATOR = new Creator<UserImgVerifyBean>() {
        @Override
        public UserImgVerifyBean createFromParcel(Parcel in) {
            return new UserImgVerifyBean(in);
        }

        @Override
        public UserImgVerifyBean[] newArray(int size) {
            return new UserImgVerifyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(id_card);
        dest.writeString(sex);
        dest.writeString(vehicle_id);
        dest.writeString(VIN_code);
        dest.writeString(plate_number);
        dest.writeString(veh_type_code);
        dest.writeString(veh_type_name);
    }

    @Override
    public String toString() {
        // The sex field is printed under the label gender, so log searches should use that label.
        return "UserImgVerifyBean{" +
                "user_name='" + user_name + '\'' +
                ", id_card='" + id_card + '\'' +
                ", gender='" + sex + '\'' +
                ", vehicle_id='" + vehicle_id + '\'' +
                ", VIN_code='" + VIN_code + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", veh_type_code='" + veh_type_code + '\'' +
                ", veh_type_name='" + veh_type_name + '\'' +
                '}';
    }
}
