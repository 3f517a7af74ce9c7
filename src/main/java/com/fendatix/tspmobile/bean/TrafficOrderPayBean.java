/* Answer of the traffic-package pay request: the Alipay order string or the WeChat pay request. */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills both public fields by name from the pay response, and any field the JSON lacks stays
 * null.
 */
public class TrafficOrderPayBean {

    /** Order string handed to Alipay's PayTask. */
    public String aliPayResult;
    /** Fields of the WeChat PayReq. */
    public WxPayResultBean wxPayResult;

    /** The WeChat pay request, passed to PayActivity as a Parcelable extra. */
    public static class WxPayResultBean implements Parcelable {

        /**
         * There are no setters and no public constructor, so these fields are set only by Gson
         * through reflection or by the Parcel constructor.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The JSON key is "package", which is a Java keyword, so the field gets another name and
         * this annotation maps it back for Gson.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        /**
         * Reads the seven strings in the order writeToParcel writes them, and both lists must
         * change together. Swapping two lines on one side would quietly swap values such as
         * prepayid and sign instead of failing.
         */
        protected WxPayResultBean(Parcel in) {
            appid = in.readString();
            partnerid = in.readString();
            prepayid = in.readString();
            noncestr = in.readString();
            timestamp = in.readString();
            packageX = in.readString();
            sign = in.readString();
        }

        /**
         * Android finds this field by its name to rebuild the bean from the Intent extra on the
         * receiving side, so it must stay public static final.
         */
        public static final Creator<WxPayResultBean> CREATOR = new Creator<WxPayResultBean>() {
            @Override
            public WxPayResultBean createFromParcel(Parcel in) {
                return new WxPayResultBean(in);
            }

            @Override
            public WxPayResultBean[] newArray(int size) {
                return new WxPayResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Only strings are written and no file descriptors, so no content flags are needed.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor.
            dest.writeString(appid);
            dest.writeString(partnerid);
            dest.writeString(prepayid);
            dest.writeString(noncestr);
            dest.writeString(timestamp);
            dest.writeString(packageX);
            dest.writeString(sign);
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        /**
         * Holds the value of the JSON "package" key.
         */
        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
