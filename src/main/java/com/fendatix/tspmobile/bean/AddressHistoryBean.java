/*
 * Stores one address entry as a Realm record keyed by id, and lets the same object be passed
 * between Android components as a Parcel. writeToParcel and the protected Parcel constructor,
 * reached through CREATOR, write and read the nine fields in one fixed order. That order puts city
 * second, not in declaration order, so the two methods must be changed together.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AddressHistoryBean extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so each stored record needs its own id.
     */
    @PrimaryKey
    private String id;
    private String address;
    private String description;
    /**
     * Latitude and longitude are kept as strings, and nothing in this class checks their format or
     * parses them.
     */
    private String lat;
    private String city;
    private String lon;
    private int status;
    private long addtime;
    private long modtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public long getModtime() {
        return modtime;
    }

    public void setModtime(long modtime) {
        this.modtime = modtime;
    }

    /**
     * Public no-argument constructor, which Realm needs in order to create instances of a model
     * class.
     */
    public AddressHistoryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as id, city, address, description, lat, lon, status, addtime, modtime;
        // adding or reordering a field means changing the Parcel constructor the same way.
        dest.writeString(this.id);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeInt(this.status);
        dest.writeLong(this.addtime);
        dest.writeLong(this.modtime);
    }

    public static final Parcelable.Creator<AddressHistoryBean> CREATOR = new Parcelable.Creator<AddressHistoryBean>() {
        @Override
        public AddressHistoryBean createFromParcel(Parcel source) {
            return new AddressHistoryBean(source);
        }

        @Override
        public AddressHistoryBean[] newArray(int size) {
            return new AddressHistoryBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote. The first six values are all strings, so a
     * mismatch would not raise an error; it would quietly put values into the wrong fields.
     */
    protected AddressHistoryBean(Parcel in) {
        this.id = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.description = in.readString();
        this.lat = in.readString();
        this.lon = in.readString();
        this.status = in.readInt();
        this.addtime = in.readLong();
        this.modtime = in.readLong();
    }
}
