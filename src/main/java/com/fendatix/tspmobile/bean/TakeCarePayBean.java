/*
 * Describes one repair line: code, name, action text, cost, display name, and a nested
 * ItemPreCostBean with material and labour cost as strings. It is Parcelable, which lets
 * TakeCareDetailBean carry these lines in its repairList.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 下单的请求类
 */
public class TakeCarePayBean implements Parcelable {
    /**
     * itemCode : C01
     * itemName : 门锁
     * itemAct : 23,43
     * itemCost : 100
     */

    public String itemCode;
    public String itemName;
    public String itemAct;
    public String itemCost;

    /**
     * materialCost : 150
     * manHourCost : 30
     */

    public ItemPreCostBean itemPreCost;
    public String itemNameShow;


    /**
     * Reads code, name, action, pre-cost, cost and display name. itemPreCost comes before itemCost
     * here, unlike the declaration order, and writeToParcel follows this same sequence.
     */
    public TakeCarePayBean(Parcel in) {
        itemCode = in.readString();
        itemName = in.readString();
        itemAct = in.readString();
        // writeParcelable stores the class name, so the reader needs ItemPreCostBean's class
        // loader. A null pre-cost comes back as null.
        itemPreCost = in.readParcelable(ItemPreCostBean.class.getClassLoader());
        itemCost = in.readString();
        itemNameShow = in.readString();
    }

    /**
     * Lets callers build a line with all fields null and then set them directly.
     */
    public TakeCarePayBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemCode);
        dest.writeString(itemName);
        dest.writeString(itemAct);
        dest.writeParcelable(itemPreCost, flags);
        dest.writeString(itemCost);
        dest.writeString(itemNameShow);
    }

    public static final Creator<TakeCarePayBean> CREATOR = new Creator<TakeCarePayBean>() {
        @Override
        public TakeCarePayBean createFromParcel(Parcel in) {
            return new TakeCarePayBean(in);
        }

        @Override
        public TakeCarePayBean[] newArray(int size) {
            return new TakeCarePayBean[size];
        }
    };

    /**
     * Keeps both costs as strings. Its only constructor reads from a Parcel, so code outside the
     * package and subclasses obtains instances through CREATOR.
     */
    public static class ItemPreCostBean implements Parcelable {
        public String materialCost;
        public String manHourCost;

        protected ItemPreCostBean(Parcel in) {
            materialCost = in.readString();
            manHourCost = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(materialCost);
            dest.writeString(manHourCost);
        }

        public static final Creator<ItemPreCostBean> CREATOR = new Creator<ItemPreCostBean>() {
            @Override
            public ItemPreCostBean createFromParcel(Parcel in) {
                return new ItemPreCostBean(in);
            }

            @Override
            public ItemPreCostBean[] newArray(int size) {
                return new ItemPreCostBean[size];
            }
        };
    }
}
