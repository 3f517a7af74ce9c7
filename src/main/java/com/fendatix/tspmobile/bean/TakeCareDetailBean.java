/*
 * Holds the full detail of one care bill. That covers plate and VIN, bill and appointment codes,
 * status, store name, address, coordinates and hours, adviser contact, timestamps, cost totals,
 * and the repairList of TakeCarePayBean lines. Most values are Strings, even coordinates and
 * amounts, so any arithmetic on them needs parsing first; only StoreStarttime, StoreEndtime and
 * TakeCareNum are ints. It is Parcelable: writeToParcel and the Parcel constructor walk all 39
 * fields in one shared order, and repairList is nested through TakeCarePayBean.CREATOR.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description: 例检详情
 */
public class TakeCareDetailBean implements Parcelable {

    /**
     * DMSCareBillCode : D201506160247375
     * AppointPosition : Tg20170610216648
     * BusinessHours : 8:00~22:00
     * AppraiseDegree : 1
     * BillStatus : 9
     * BillStartTime : 2015-04-11 13:45
     * AppraiseCont : 客户评论
     * CreateDate : 2015-04-11 13:45
     * ActualBillTime : 2015-04-11 13:45
     * BootoomNotice : 本次点检无法取车
     * AddressDetail : 北京大兴xxx
     * TackCareBillID : TC20170615205070
     * storelatitude : 121.34
     * Storelongitude : 31.45
     * CarLatitude : 121.34
     * CarLongitude : 31.45
     * StoreStarttime : 8
     * StoreEndtime : 22
     * BillEndTime : 2015-04-12 13:45
     * AppointCareTime : 2017-08-09
     * expdPay :
     * payment : 1
     * ModelCode : SD201501
     * carpartsAllCost : 65.10
     * repairAllCost : 6.51
     * allCost : 71.61
     * deduction : 28.65
     * repairList : [{"itemCode":"C01","itemName":"更换机油","itemAct":"2","itemNameShow":"更换机油","itemCost":"4","itemPreCost":{"materialCost":"150","manHourCost":"30"}},{"itemCode":"C04","itemName":"轮胎气压检查","itemAct":"2","itemCost":"4","itemNameShow":"更换机油","itemPreCost":{"materialCost":"150","manHourCost":"30"}},{"itemCode":"C07","itemName":"门铰油","itemAct":"4","itemCost":"14","itemNameShow":"更换机油","itemPreCost":{"materialCost":"150","manHourCost":"30"}}]
     * TakeCareNum : 1
     * DMSCareAppointCode : D201506160247375
     * expectedEndTime : 2015-04-12 13:45
     * StoreCode : G12316
     */

    public String PlateNumber;
    public String DMSCareBillCode;
    public String AppointPosition;
    public String BusinessHours;
    public String AppraiseDegree;
    public String BillStatus;
    public String BillStartTime;
    public String SevstoreName;
    public String AppraiseCont;
    public String CreateDate;
    public String ActualBillTime;
    public String BootoomNotice;
    public String AddressDetail;
    public String TackCareBillID;
    public String storelatitude;
    public String AdviserCode;
    public String AdviserName;
    public String Storelongitude;
    public String CarLatitude;
    public String CarLongitude;
    public int StoreStarttime;
    public int StoreEndtime;
    public String BillEndTime;
    public String Hotline;
    public String AppointCareTime;
    public String expdPay;
    public String payment;
    public String ModelCode;
    public String vinCode;
    public String carpartsAllCost;
    public String repairAllCost;
    public String allCost;
    public String deduction;
    public String AdviserTel;
    public int TakeCareNum;
    public String DMSCareAppointCode;
    public String expectedEndTime;
    public String StoreCode;
    public ArrayList<TakeCarePayBean> repairList;

    /**
     * The only constructor, and it is protected, so code outside the package and subclasses gets
     * instances through CREATOR. Reads must follow writeToParcel exactly. A swapped pair of string
     * reads would silently put each value in the other's field, and moving an int or the list
     * would misalign every later read.
     */
    protected TakeCareDetailBean(Parcel in) {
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
        BootoomNotice = in.readString();
        AddressDetail = in.readString();
        TackCareBillID = in.readString();
        storelatitude = in.readString();
        AdviserCode = in.readString();
        AdviserName = in.readString();
        Storelongitude = in.readString();
        CarLatitude = in.readString();
        CarLongitude = in.readString();
        // The two store hours are read with readInt between string reads. The matching writeInt
        // calls sit at the same position in writeToParcel.
        StoreStarttime = in.readInt();
        StoreEndtime = in.readInt();
        BillEndTime = in.readString();
        Hotline = in.readString();
        AppointCareTime = in.readString();
        expdPay = in.readString();
        payment = in.readString();
        ModelCode = in.readString();
        vinCode = in.readString();
        carpartsAllCost = in.readString();
        repairAllCost = in.readString();
        allCost = in.readString();
        deduction = in.readString();
        // repairList sits between deduction and AdviserTel in both directions, and a null list
        // round-trips as null. Each element is rebuilt by TakeCarePayBean's Parcel constructor,
        // which reads its own nested ItemPreCostBean in turn.
        repairList = in.createTypedArrayList(TakeCarePayBean.CREATOR);
        AdviserTel = in.readString();
        // Read as an int, matching the writeInt near the end of writeToParcel.
        TakeCareNum = in.readInt();
        DMSCareAppointCode = in.readString();
        expectedEndTime = in.readString();
        StoreCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(BootoomNotice);
        dest.writeString(AddressDetail);
        dest.writeString(TackCareBillID);
        dest.writeString(storelatitude);
        dest.writeString(AdviserCode);
        dest.writeString(AdviserName);
        dest.writeString(Storelongitude);
        dest.writeString(CarLatitude);
        dest.writeString(CarLongitude);
        dest.writeInt(StoreStarttime);
        dest.writeInt(StoreEndtime);
        dest.writeString(BillEndTime);
        dest.writeString(Hotline);
        dest.writeString(AppointCareTime);
        dest.writeString(expdPay);
        dest.writeString(payment);
        dest.writeString(ModelCode);
        dest.writeString(vinCode);
        dest.writeString(carpartsAllCost);
        dest.writeString(repairAllCost);
        dest.writeString(allCost);
        dest.writeString(deduction);
        // writeTypedList stores no class names, so the reader must name TakeCarePayBean.CREATOR
        // itself.
        dest.writeTypedList(repairList);
        dest.writeString(AdviserTel);
        dest.writeInt(TakeCareNum);
        dest.writeString(DMSCareAppointCode);
        dest.writeString(expectedEndTime);
        dest.writeString(StoreCode);
    }

    /**
     * Parcel looks this up to rebuild instances; it must stay public, static and named CREATOR.
     */
    public static final Creator<TakeCareDetailBean> CREATOR = new Creator<TakeCareDetailBean>() {
        @Override
        public TakeCareDetailBean createFromParcel(Parcel in) {
            return new TakeCareDetailBean(in);
        }

        @Override
        public TakeCareDetailBean[] newArray(int size) {
            return new TakeCareDetailBean[size];
        }
    };
}
