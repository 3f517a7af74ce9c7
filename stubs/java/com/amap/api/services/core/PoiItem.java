/* Stand-in for AMap's PoiItem (com.amap.api.services.core): a place found by a search. See the
   stubs README. */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String cityName;
    private String typeDes = "";
    private String tel = "";
    /** Metres from the search centre. */
    private int distance = -1;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTypeDes() {
        return typeDes;
    }

    /** Set by the stand-in's PoiSearch. */
    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    public String getTel() {
        return tel;
    }

    /** Set by the stand-in's PoiSearch. */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getDistance() {
        return distance;
    }

    /** Set by the stand-in's PoiSearch. */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(point, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(cityName);
        dest.writeString(typeDes);
        dest.writeString(tel);
        dest.writeInt(distance);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            PoiItem item = new PoiItem(in.readString(),
                    in.<LatLonPoint>readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
            item.cityName = in.readString();
            item.typeDes = in.readString();
            item.tel = in.readString();
            item.distance = in.readInt();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
