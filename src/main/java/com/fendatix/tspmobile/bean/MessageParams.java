/*
 * Holds one push-message button, its label and a move target, and is Parcelable so it can pass
 * between Android components.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息附加消息
 * 请求SevDistance：
 * 服务站按钮，参数带：originlatitude（用户纬度），originlongitude（用户经度）。
 * 请求违章查询FeifaInfo：
 * 没牌车按钮，参数带：plate_number（车牌号）
 * 车牌号未更新按钮，参数带：plate_number（车牌号）
 * 请求维修车辆Insurance：
 * 车辆维修按钮，参数带：plate_number（车牌号）
 * 请求保险Insurance：
 * 获取报价按钮，参数带：plate_number（车牌号）
 */

public class MessageParams implements Parcelable {
    /**
     * button_name : 服务站
     * moveto : RN_SevDistance
     */

    public String button_name;    //对应的按钮名字
    /**
     * According to the note above, a value such as RN_SevDistance goes with the service-station
     * button.
     */
    public String moveto;   //对应的移动地址


    @Override
    public String toString() {
        return "MessageParams{" +
                "button_name='" + button_name + '\'' +
                ", moveto='" + moveto + '\'' +
                '}';
    }

    /**
     * Reads the two strings in the order writeToParcel writes them: button_name first, then
     * moveto.
     */
    protected MessageParams(Parcel in) {
        button_name = in.readString();
        moveto = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(button_name);
        dest.writeString(moveto);
    }

    public static final Creator<MessageParams> CREATOR = new Creator<MessageParams>() {
        @Override
        public MessageParams createFromParcel(Parcel in) {
            return new MessageParams(in);
        }

        @Override
        public MessageParams[] newArray(int size) {
            return new MessageParams[size];
        }
    };
}
