/*
 * Models one page of maintenance-booking records: page_info plus a list of ResultDataBean entries,
 * both declared Parcelable. Each ResultDataBean writes nine fields, seven strings and two longs,
 * in a fixed order. Its CREATOR rebuilds an entry by passing each read straight into the
 * nine-argument constructor. The argument order, the write order and the read order must therefore
 * all match.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 保养预约记录
 */

public class OrderTakeCareBean implements Parcelable {


    public PageInfoBean page_info;
    public List<ResultDataBean> resultData;

    protected OrderTakeCareBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<OrderTakeCareBean> CREATOR = new Creator<OrderTakeCareBean>() {
        @Override
        public OrderTakeCareBean createFromParcel(Parcel in) {
            return new OrderTakeCareBean(in);
        }

        @Override
        public OrderTakeCareBean[] newArray(int size) {
            return new OrderTakeCareBean[size];
        }
    };

    public static class ResultDataBean implements Parcelable{
        /**
         * PlateNumber : 车牌号
         * DMSCareBillCode : DMS保养工单code
         * AddressDetail : 预约地址
         * BillEndTime : 预约时间
         * TackCareBillID : 保养id（service_uuid）
         * SevstoreName : 服务站名称
         * ModelCode : 车型编码
         * BillStatus : 订单状态
         */

        public String PlateNumber;
        public String DMSCareBillCode;
        public String AddressDetail;
        /**
         * Unlike the other fields, both times are longs; they are written with writeLong and read
         * with readLong.
         */
        public long BillStartTime;
        public long BillEndTime;
        public String TackCareBillID;
        public String SevstoreName;
        public String ModelCode;
        public String BillStatus;

        /**
         * The parameter order matches both the write order and the CREATOR's reads; for example,
         * the fourth argument is billStartTime and the fourth value read is a long.
         */
        public ResultDataBean(String plateNumber, String DMSCareBillCode, String addressDetail, long billStartTime, long billEndTime, String tackCareBillID, String sevstoreName, String modelCode, String billStatus) {
            PlateNumber = plateNumber;
            this.DMSCareBillCode = DMSCareBillCode;
            AddressDetail = addressDetail;
            BillStartTime = billStartTime;
            BillEndTime = billEndTime;
            TackCareBillID = tackCareBillID;
            SevstoreName = sevstoreName;
            ModelCode = modelCode;
            BillStatus = billStatus;
        }


        /**
         * Leaves every string null and both times at 0 until they are assigned.
         */
        public ResultDataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PlateNumber);
            dest.writeString(DMSCareBillCode);
            dest.writeString(AddressDetail);
            // The two longs come right after AddressDetail; reading them at any other position
            // would mix long and string data.
            dest.writeLong(BillStartTime);
            dest.writeLong(BillEndTime);
            dest.writeString(TackCareBillID);
            dest.writeString(SevstoreName);
            dest.writeString(ModelCode);
            dest.writeString(BillStatus);
        }

        public static final Creator<ResultDataBean> CREATOR = new Creator<ResultDataBean>() {
            @Override
            public ResultDataBean createFromParcel(Parcel in) {
                // 参数按从左到右的顺序求值，与writeToParcel写入顺序一致
                return new ResultDataBean(in.readString(),
                        in.readString(),
                        in.readString(),
                        in.readLong(),
                        in.readLong(),
                        in.readString(),
                        in.readString(),
                        in.readString(),
                        in.readString());
            }

            @Override
            public ResultDataBean[] newArray(int size) {
                return new ResultDataBean[size];
            }
        };
    }
}
