/*
 * Holds the registration response (token, photo, creation time, phone, name and push identifier)
 * and is Parcelable. writeToParcel writes the six strings in declaration order, and the Parcel
 * constructor reads them back in that same order. A new field must be added at matching positions
 * in both.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册请求用户登录返回的结果
 */

public class RegisterResultBean implements Parcelable {
    public String access_token; //令牌
    public String user_photo_img;   //用户头像
    public String create_time; //创建时间
    public String user_code; //用户手机号
    public String user_name; //用户名称
    public String app_id;    //离线推送标识

    @Override
    public String toString() {
        return "RegisterResultBean{" +
                "access_token='" + access_token + '\'' +
                ", user_photo_img='" + user_photo_img + '\'' +
                ", create_time='" + create_time + '\'' +
                ", user_code='" + user_code + '\'' +
                ", user_name='" + user_name + '\'' +
                ", app_id='" + app_id + '\'' +
                '}';
    }

    protected RegisterResultBean(Parcel in) {
        // A string written as null is read back as null here.
        access_token = in.readString();
        user_photo_img = in.readString();
        create_time = in.readString();
        user_code = in.readString();
        user_name = in.readString();
        app_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(user_photo_img);
        dest.writeString(create_time);
        dest.writeString(user_code);
        dest.writeString(user_name);
        dest.writeString(app_id);
    }

    /**
     * Parcel rebuilds instances through this CREATOR; unrelated classes outside the package cannot
     * reach the protected constructor.
     */
    public static final Creator<RegisterResultBean> CREATOR = new Creator<RegisterResultBean>() {
        @Override
        public RegisterResultBean createFromParcel(Parcel in) {
            return new RegisterResultBean(in);
        }

        @Override
        public RegisterResultBean[] newArray(int size) {
            return new RegisterResultBean[size];
        }
    };
}
