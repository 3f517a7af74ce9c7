/*
 * Holds one vehicle's traffic violation details: plate number, a search description, paging info
 * and a list of BreakRulesBean records. Each record has a time, a fine, deducted points, a police
 * unit, an offence and a location. The outer class writes the paging object with writeParcelable
 * and the list with writeTypedList, and reads them back with readParcelable and
 * createTypedArrayList in the same sequence. Breaking that order, or changing a field type on one
 * side only, makes every later read pick up the wrong bytes.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 车辆违章单详情接口数据
 */
public class ViolationDetailBean implements Parcelable {


    /**
     * plate_number : 沪A00000
     * search_description : ok
     * page_info : {"total_count":5,"total_page":1,"current_page":1}
     * break_rules : [{"break_time":"2017-04-02 13:51:25","punish_amount":90,"deduct_score":0,"belong_police":"新江湾城派出所","break_item":"机动车违反禁令标线指示的","break_station":"军工路逸仙路"},{"break_time":"2017-04-02 09:35:39","punish_amount":200,"deduct_score":3,"belong_police":"新江湾城派出所","break_item":"驾驶超过核定载客人数20%以上的营运客车在高速公路以外的道路上行驶（不含乘车人）","break_station":"隆昌路同心路"},{"break_time":"2017-04-02 09:35:30","punish_amount":100,"deduct_score":0,"belong_police":"新江湾城派出所","break_item":"机动车在高速公路以外车道内行驶不按规定使用灯光的","break_station":"军工路261弄"},{"break_time":"2017-04-02 09:35:20","punish_amount":100,"deduct_score":3,"belong_police":"新江湾城派出所","break_item":"驾驶未按照规定粘贴或者悬挂号牌的车辆","break_station":"鞍山路安国路"},{"break_time":"2017-04-02 09:35:12","punish_amount":500,"deduct_score":0,"belong_police":"新江湾城派出所","break_item":"将车辆交给未取得机动车驾驶证的人驾驶的","break_station":"鞍山路军工路"}]
     */

    public String plate_number;
    public String search_description;
    public PageInfoBean page_info;
    public List<BreakRulesBean> break_rules;

    protected ViolationDetailBean(Parcel in) {
        plate_number = in.readString();
        search_description = in.readString();
        // Uses PageInfoBean's class loader to resolve the class name stored by writeParcelable; a
        // page_info written as null is read back as null.
        page_info = in.readParcelable(PageInfoBean.class.getClassLoader());
        // Rebuilds each record through BreakRulesBean.CREATOR, and must come after page_info
        // because writeToParcel writes the list last.
        break_rules = in.createTypedArrayList(BreakRulesBean.CREATOR);
    }

    public static final Creator<ViolationDetailBean> CREATOR = new Creator<ViolationDetailBean>() {
        @Override
        public ViolationDetailBean createFromParcel(Parcel in) {
            return new ViolationDetailBean(in);
        }

        @Override
        public ViolationDetailBean[] newArray(int size) {
            return new ViolationDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plate_number);
        dest.writeString(search_description);
        dest.writeParcelable(page_info, flags);
        dest.writeTypedList(break_rules);
    }

    public static class BreakRulesBean  implements  Parcelable{
        /**
         * break_time : 2017-04-02 13:51:25
         * punish_amount : 90
         * deduct_score : 0
         * belong_police : 新江湾城派出所
         * break_item : 机动车违反禁令标线指示的
         * break_station : 军工路逸仙路
         */

        public String break_time;
        /**
         * Fine and deducted points are ints written with writeInt, unlike the string fields around
         * them; the sample record has 90 and 0.
         */
        public int punish_amount;
        public int deduct_score;
        public String belong_police;
        public String break_item;
        public String break_station;


        /**
         * Reads two ints between break_time and belong_police, matching writeToParcel. Swapping
         * the punish_amount and deduct_score reads would silently exchange the values, turning a
         * 200 fine with 3 points into 3 and 200, since both are ints.
         */
        protected BreakRulesBean(Parcel in) {
            break_time = in.readString();
            punish_amount = in.readInt();
            deduct_score = in.readInt();
            belong_police = in.readString();
            break_item = in.readString();
            break_station = in.readString();
        }

        public static final Creator<BreakRulesBean> CREATOR = new Creator<BreakRulesBean>() {
            @Override
            public BreakRulesBean createFromParcel(Parcel in) {
                return new BreakRulesBean(in);
            }

            @Override
            public BreakRulesBean[] newArray(int size) {
                return new BreakRulesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(break_time);
            dest.writeInt(punish_amount);
            dest.writeInt(deduct_score);
            dest.writeString(belong_police);
            dest.writeString(break_item);
            dest.writeString(break_station);
        }
    }
}
