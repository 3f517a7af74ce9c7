/*
 * Aggregates a user's profile with summary data for their vehicle: identity, contact, plate and
 * VIN, remaining voice and data allowances, flags, an order count and a nested wallet/points
 * object. The class and its nested BalanceIntegral are both Parcelable. The Parcel constructor
 * mirrors writeToParcel field by field, mixing strings with an int, a byte-encoded boolean, a
 * nested Parcelable and a long, so the two lists must keep the same order and types.
 * BalanceIntegral is written with writeParcelable and recovered with readParcelable using its own
 * class loader.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:partCarInfoBean的合集bean
 */
public class UserInfoBean implements Parcelable {

    /**
     * gender : N
     * veh_count : 1
     * effect_flag : N/A
     * user_name :
     * veh_version : guangqi
     * mobile :
     * id_card :
     * plate_number :
     * user_photo : http://img.example/userInfo/photo.png
     * user_alias :
     * veh_model_code :
     * VIN_code :
     * remain_voice :
     * remain_data_flow :
     * validity_date_msg :
     * activeflag
     * MyBanceIntegral{}
     * orderNumber
     * inner_modelcode;
     */

    public String gender;
    /**
     * Written with writeInt rather than as a string, so it must be read back with readInt at the
     * same position.
     */
    public int veh_count;
    public String effect_flag;//N代表还没有认证的车，Y代表已经有认证的车了
    public String user_name;
    public String veh_version;
    public String mobile;
    public String id_card;
    public String plate_number;
    public String user_photo;
    public String user_alias;//用户昵称
    public String veh_model_code;//车型code
    public String VIN_code;
    public String remain_voice;
    public String remain_data_flow;
    public String validity_date_msg;
    /**
     * Parcelled as one byte: true becomes 1, false 0, and any nonzero byte reads back as true.
     */
    public boolean activeflag;
    public BalanceIntegral MyBanceIntegral;
    public long orderNumber;
    public String inner_modelcode;//车型code
    public String traceopen_flag;//车辆轨迹是否可见（Y可见,N不可见)

    protected UserInfoBean(Parcel in) {
        gender = in.readString();
        veh_count = in.readInt();
        effect_flag = in.readString();
        user_name = in.readString();
        veh_version = in.readString();
        mobile = in.readString();
        id_card = in.readString();
        plate_number = in.readString();
        user_photo = in.readString();
        user_alias = in.readString();
        veh_model_code = in.readString();
        VIN_code = in.readString();
        remain_voice = in.readString();
        remain_data_flow = in.readString();
        validity_date_msg = in.readString();
        activeflag = in.readByte() != 0;
        // readParcelable resolves the class name that writeParcelable stored, using this class
        // loader, then builds the object through BalanceIntegral.CREATOR; a null MyBanceIntegral
        // written out reads back as null.
        MyBanceIntegral = in.readParcelable(BalanceIntegral.class.getClassLoader());
        // Must stay a readLong at this spot, because writeToParcel writes orderNumber with
        // writeLong between the nested object and inner_modelcode.
        orderNumber = in.readLong();
        inner_modelcode = in.readString();
        // traceopen_flag comes last in both directions; fields appended after it leave the
        // positions of all earlier fields unchanged.
        traceopen_flag = in.readString();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gender);
        dest.writeInt(veh_count);
        dest.writeString(effect_flag);
        dest.writeString(user_name);
        dest.writeString(veh_version);
        dest.writeString(mobile);
        dest.writeString(id_card);
        dest.writeString(plate_number);
        dest.writeString(user_photo);
        dest.writeString(user_alias);
        dest.writeString(veh_model_code);
        dest.writeString(VIN_code);
        dest.writeString(remain_voice);
        dest.writeString(remain_data_flow);
        dest.writeString(validity_date_msg);
        dest.writeByte((byte) (activeflag ? 1 : 0));
        dest.writeParcelable(MyBanceIntegral, flags);
        dest.writeLong(orderNumber);
        dest.writeString(inner_modelcode);
        dest.writeString(traceopen_flag);
    }

    @Override
    public String toString() {
        // MyBanceIntegral is printed through BalanceIntegral.toString, giving nested braces, or
        // the text null when it is unset.
        return "UserInfoBean{" +
                "gender='" + gender + '\'' +
                ", veh_count=" + veh_count +
                ", effect_flag='" + effect_flag + '\'' +
                ", user_name='" + user_name + '\'' +
                ", veh_version='" + veh_version + '\'' +
                ", mobile='" + mobile + '\'' +
                ", id_card='" + id_card + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", user_photo='" + user_photo + '\'' +
                ", user_alias='" + user_alias + '\'' +
                ", veh_model_code='" + veh_model_code + '\'' +
                ", VIN_code='" + VIN_code + '\'' +
                ", remain_voice='" + remain_voice + '\'' +
                ", remain_data_flow='" + remain_data_flow + '\'' +
                ", validity_date_msg='" + validity_date_msg + '\'' +
                ", activeflag=" + activeflag +
                ", MyBanceIntegral=" + MyBanceIntegral +
                ", orderNumber=" + orderNumber +
                ", inner_modelcode=" + inner_modelcode +
                '}';
    }

    /**
     * 我的余额/积分
     */
    public static class BalanceIntegral implements Parcelable {
        /*
        * myWallet余额
        * myPoint积分
        * */
        public String myWallet;
        /**
         * Balance and points are kept as strings exactly as received, so no numeric parsing or
         * rounding happens in this class.
         */
        public String myPoint;

        /**
         * Reads myWallet then myPoint, matching the order in writeToParcel below.
         */
        protected BalanceIntegral(Parcel in) {
            myWallet = in.readString();
            myPoint = in.readString();
        }

        public static final Creator<BalanceIntegral> CREATOR = new Creator<BalanceIntegral>() {
            @Override
            public BalanceIntegral createFromParcel(Parcel in) {
                return new BalanceIntegral(in);
            }

            @Override
            public BalanceIntegral[] newArray(int size) {
                return new BalanceIntegral[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(myWallet);
            dest.writeString(myPoint);
        }

        @Override
        public String toString() {
            return "BalanceIntegral{" +
                    "myWallet='" + myWallet + '\'' +
                    ", myPoint='" + myPoint + '\'' +
                    '}';
        }
    }
}
