/*
 * Holds one page of care bills: paging counts in page_info and rows in resultData. Each row is a
 * ResultDataBean with technician, plate, bill and appointment codes, status, store, hours and
 * times, all as strings. Both classes are Parcelable, so a loaded page can travel in an Intent.
 * writeToParcel nests the page info together with its class name and writes the rows as a typed
 * list, and the constructor restores them in that same order.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 4S返回的类
 */
public class TakeCareListBean implements Parcelable {
    /**
     * total_count : 4726
     * total_page : 1182
     * page_index : 1
     * page_size : 4
     */

    public PageInfoBean page_info;
    public List<ResultDataBean> resultData;

    /**
     * Page info first, then rows. A null page_info or a null list each reads back as null.
     */
    protected TakeCareListBean(Parcel in) {
        // The class loader lets Parcel instantiate the PageInfoBean named in the stream.
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        resultData = in.createTypedArrayList(ResultDataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page_info, flags);
        // No class names are written for the rows, so the reader supplies ResultDataBean.CREATOR.
        dest.writeTypedList(resultData);
    }

    public static final Creator<TakeCareListBean> CREATOR = new Creator<TakeCareListBean>() {
        @Override
        public TakeCareListBean createFromParcel(Parcel in) {
            return new TakeCareListBean(in);
        }

        @Override
        public TakeCareListBean[] newArray(int size) {
            return new TakeCareListBean[size];
        }
    };

    /**
     * One bill row with 21 string fields, written and read in declaration order.
     */
    public static class ResultDataBean implements Parcelable {
        public String TechnicianName;
        public String PlateNumber;
        public String DMSCareBillCode;
        public String AppointPosition;
        public String BusinessHours;
        public String AppraiseDegree; //评语
        /**
         * Held as a String, so comparisons must use the string codes, not ints.
         */
        public String BillStatus;   //1预约状态  2、在店状态  7、取车状态
        public String BillStartTime;
        public String SevstoreName;
        public String AppraiseCont;
        public String CreateDate;
        public String ActualBillTime;
        public String AddressDetail;
        public String TackCareBillID;
        /**
         * Store hours are strings here, while TakeCareDetailBean holds them as ints, so copying a
         * row into a detail bean needs conversion.
         */
        public String StoreStarttime;
        public String StoreEndtime;
        public String BillEndTime;
        public String Hotline;
        public String AppointCareTime;
        public String ModelCode;
        public String DMSCareAppointCode;

        /**
         * Reads in declaration order, and writeToParcel follows the same order. A new field needs
         * its read and its write inserted at the same place.
         */
        protected ResultDataBean(Parcel in) {
            TechnicianName = in.readString();
            PlateNumber = in.readString();
            DMSCareBillCode = in.readString();
            AppointPosition = in.readString();
            BusinessHours = in.readString();
            AppraiseDegree = in.readString();
            BillStatus = in.readString();
            BillStartTime = in.readString();
            SevstoreName = in.readString();
            AppraiseCont = in.readString();
            CreateDate = in.readString();
            ActualBillTime = in.readString();
            AddressDetail = in.readString();
            TackCareBillID = in.readString();
            StoreStarttime = in.readString();
            StoreEndtime = in.readString();
            BillEndTime = in.readString();
            Hotline = in.readString();
            AppointCareTime = in.readString();
            ModelCode = in.readString();
            DMSCareAppointCode = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are held.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TechnicianName);
            dest.writeString(PlateNumber);
            dest.writeString(DMSCareBillCode);
            dest.writeString(AppointPosition);
            dest.writeString(BusinessHours);
            dest.writeString(AppraiseDegree);
            dest.writeString(BillStatus);
            dest.writeString(BillStartTime);
            dest.writeString(SevstoreName);
            dest.writeString(AppraiseCont);
            dest.writeString(CreateDate);
            dest.writeString(ActualBillTime);
            dest.writeString(AddressDetail);
            dest.writeString(TackCareBillID);
            dest.writeString(StoreStarttime);
            dest.writeString(StoreEndtime);
            dest.writeString(BillEndTime);
            dest.writeString(Hotline);
            dest.writeString(AppointCareTime);
            dest.writeString(ModelCode);
            dest.writeString(DMSCareAppointCode);
        }

        /**
         * Used by the outer createTypedArrayList call to rebuild each row.
         */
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

}
