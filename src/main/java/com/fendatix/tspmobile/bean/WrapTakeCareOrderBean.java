/*
 * Wraps either a TakeCareListBean.ResultDataBean or a bill state string, each paired with an int
 * type, and adds three position fields that callers set directly. It is Parcelable, but only type,
 * the wrapped bean, billState and billDes are written and read back; the position fields never
 * cross a parcel.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WrapTakeCareOrderBean implements Parcelable {
    public int type;
    public String billState;//单据状态

    public TakeCareListBean.ResultDataBean mResultDataBean;
    public String billDes;//单据描述
    public int sectionPosition;
    /**
     * -1 is the starting value, and a copy rebuilt from a parcel gets it too, because field
     * initializers run in every constructor.
     */
    public int nextSectionPosition = -1;
    public int listPosition;

    public WrapTakeCareOrderBean(int type, TakeCareListBean.ResultDataBean resultDataBean) {
        this.type = type;
        this.mResultDataBean = resultDataBean;
    }

    public WrapTakeCareOrderBean(String billState, int type) {
        this.billState = billState;
        this.type = type;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. sectionPosition and listPosition come back as 0.
     */
    protected WrapTakeCareOrderBean(Parcel in) {
        type = in.readInt();
        mResultDataBean = in.readParcelable(OrderTakeCareBean.ResultDataBean.class.getClassLoader());
        billState = in.readString();
        billDes = in.readString();
    }

    @Override
    public String toString() {
        return "WrapDriveTraceBean{" +
                ", type=" + type +
                ", billState=" + billState +
                ", billDes=" + billDes +
                ", sectionPosition=" + sectionPosition +
                ", nextSectionPosition=" + nextSectionPosition +
                ", listPosition=" + listPosition +
                ", mResultDataBean=" + mResultDataBean +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(mResultDataBean, flags);
        dest.writeString(billState);
        dest.writeString(billDes);
    }

    public static final Creator<WrapTakeCareOrderBean> CREATOR = new Creator<WrapTakeCareOrderBean>() {
        @Override
        public WrapTakeCareOrderBean createFromParcel(Parcel in) {
            return new WrapTakeCareOrderBean(in);
        }

        @Override
        public WrapTakeCareOrderBean[] newArray(int size) {
            return new WrapTakeCareOrderBean[size];
        }
    };
}
