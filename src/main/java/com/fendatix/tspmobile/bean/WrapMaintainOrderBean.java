/*
 * Wraps maintenance orders for a grouped list. Type 1 is a group header that shows billState and
 * billDes, and type 2 is an order row holding a MaintainOrderBean.ResultDataBean. The section and
 * list positions are scratch values used while grouping, and every constructor sets
 * nextSectionPosition to -1. Only type and the order object go into a parcel, so a rebuilt item
 * has billState and billDes null and its positions back at their defaults.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WrapMaintainOrderBean implements Parcelable{
    //type : 1 按日期分组的日期条目
    // type : 2 订单按天显示的条目
    public int type;

    //type为1时显示的值
    public String billState;//先按照订单状态进行分组
    public String billDes;
    //type为2时显示的值
    public MaintainOrderBean.ResultDataBean mResultDataBean;

    //处理订单分组逻辑时所用的临时变量
    public int sectionPosition;

    public int nextSectionPosition ;

    public int listPosition;

    /**
     * Order-row constructor; billState and billDes remain null.
     */
    public WrapMaintainOrderBean(int type, MaintainOrderBean.ResultDataBean driveTraceBean) {
        nextSectionPosition =-1;
        this.type = type;
        this.mResultDataBean =driveTraceBean;
    }

    protected WrapMaintainOrderBean(Parcel in) {
        nextSectionPosition =-1;
        // Reads type before the order object, the same order writeToParcel uses.
        type = in.readInt();
        mResultDataBean = in.readParcelable(OrderTakeCareBean.ResultDataBean.class.getClassLoader());
    }

    public static final Creator<WrapMaintainOrderBean> CREATOR = new Creator<WrapMaintainOrderBean>() {
        @Override
        public WrapMaintainOrderBean createFromParcel(Parcel in) {
            return new WrapMaintainOrderBean(in);
        }

        @Override
        public WrapMaintainOrderBean[] newArray(int size) {
            return new WrapMaintainOrderBean[size];
        }
    };

    /**
     * Header constructor: str becomes billState, the value orders are grouped by; billDes is left
     * for the caller to set.
     */
    public WrapMaintainOrderBean(String str, int type) {
        nextSectionPosition =-1;
        this.billState = str;
        this.type = type;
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
    }
}
