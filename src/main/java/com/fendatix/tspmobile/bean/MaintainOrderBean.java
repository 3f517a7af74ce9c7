/*
 * Carries one page of repair-booking records plus a page_info flag, and makes the whole result
 * Parcelable so it can pass between Android components. writeToParcel writes page_info and then
 * the typed list, and the Parcel constructor reads them back in that same order. Each
 * ResultDataBean writes and reads its thirteen string fields in one fixed order. Parcel uses the
 * two CREATOR fields to rebuild the outer object and each list element.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 维修预约记录
 */

public class MaintainOrderBean implements Parcelable {

    public PageInfoBean page_info;
    public List<ResultDataBean> resultData;

    protected MaintainOrderBean(Parcel in) {
        // The PageInfoBean class loader lets the nested Parcelable be found while unparcelling; if
        // page_info was written as null, it comes back as null.
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        // Returns null if a null list was written; otherwise returns a new ArrayList built element
        // by element through ResultDataBean.CREATOR.
        resultData = in.createTypedArrayList(ResultDataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page_info, flags);
        // The order must mirror the constructor: page_info first, then the list; changing one side
        // alone makes the parcel read the wrong bytes.
        dest.writeTypedList(resultData);
    }

    public static class ResultDataBean implements Parcelable {
        /**
         * PlateNumber : 车牌号
         * AddressDetail : 详细地址信息
         * RepairRecordID : 维修（service_uuid）
         * CreatedDate : 预约时间（创建时间）
         * SevstoreName : 服务站名称
         * RepairBillCode : 维修工单code
         * ModelCode : 车型编码
         * BillStatus : 订单状态
         * DmsRepAppointmentCode : 维修预约code
         * ReserveTime : 预约时间
         * AdviserName : 服务顾问名称
         * AdviserTel : 服务顾问手机号
         */

        public String PlateNumber;
        public String AddressDetail;
        public String RepairRecordID;
        public String CreatedDate;
        public String SevstoreName;
        public String RepairBillCode;
        public String ModelCode;
        public String BillStatus;
        public String DmsRepAppointmentCode;
        public String ReserveTime;
        public String AdviserName;
        public String AdviserTel;
        /**
         * This field is absent from the field notes above, but it is still parcelled, as the last
         * string.
         */
        public String DmsRepRescueCode;

        protected ResultDataBean(Parcel in) {
            // Reads must follow writeToParcel field for field; a new field must go at the same
            // position in both methods, or every later string is shifted.
            PlateNumber = in.readString();
            AddressDetail = in.readString();
            RepairRecordID = in.readString();
            CreatedDate = in.readString();
            SevstoreName = in.readString();
            RepairBillCode = in.readString();
            ModelCode = in.readString();
            BillStatus = in.readString();
            DmsRepAppointmentCode = in.readString();
            ReserveTime = in.readString();
            AdviserName = in.readString();
            AdviserTel = in.readString();
            DmsRepRescueCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PlateNumber);
            dest.writeString(AddressDetail);
            dest.writeString(RepairRecordID);
            dest.writeString(CreatedDate);
            dest.writeString(SevstoreName);
            dest.writeString(RepairBillCode);
            dest.writeString(ModelCode);
            dest.writeString(BillStatus);
            dest.writeString(DmsRepAppointmentCode);
            dest.writeString(ReserveTime);
            dest.writeString(AdviserName);
            dest.writeString(AdviserTel);
            dest.writeString(DmsRepRescueCode);
        }

        public static final Creator<ResultDataBean> CREATOR = new Creator<ResultDataBean>() {
            @Override
            public ResultDataBean createFromParcel(Parcel in) {
                return new ResultDataBean(in);
            }

            @Override
            public ResultDataBean[] newArray(int size) {
                return new ResultDataBean[size];
            }
        };
    }

    public static final Creator<MaintainOrderBean> CREATOR = new Creator<MaintainOrderBean>() {
        @Override
        public MaintainOrderBean createFromParcel(Parcel in) {
            return new MaintainOrderBean(in);
        }

        @Override
        public MaintainOrderBean[] newArray(int size) {
            return new MaintainOrderBean[size];
        }
    };


}
