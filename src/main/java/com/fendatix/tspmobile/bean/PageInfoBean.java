/*
 * Carries one flag saying whether more pages can be requested, and parcels it as a one-element
 * boolean array.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求信息是否还有数据
 */

public class PageInfoBean implements Parcelable {
    public boolean is_more;

    protected PageInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a one-element array, so readBooleanArray on the reading side must
        // get an array of length 1; any other length makes the read throw.
        dest.writeBooleanArray(new boolean[]{is_more});
    }


    @Override
    public String toString() {
        return "PageInfoBean{" +
                "is_more=" + is_more +
                '}';
    }

    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel in) {
            PageInfoBean pageInfoBean = new PageInfoBean();
            // Length 1 matches the array written in writeToParcel; after the read, data[0] holds
            // is_more.
            boolean[] data = new boolean[1];
            in.readBooleanArray(data);
            pageInfoBean.is_more = data[0];
            return pageInfoBean;
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };
}
