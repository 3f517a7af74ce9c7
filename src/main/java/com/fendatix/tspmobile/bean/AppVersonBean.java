/*
 * Describes an app version, with a file URL, version text, content and an upgrade flag, and
 * implements Parcelable so it can be carried in an Intent or Bundle. writeToParcel and the
 * protected constructor share one fixed field order. The only constructor takes a Parcel, so code
 * outside the package and its subclasses gets instances through CREATOR.
 */
package com.fendatix.tspmobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVersonBean implements Parcelable {
    private String fileUrl;
    private String version;
    private String content;
    /**
     * Defaults to 0; this class gives its values no meaning.
     */
    private int upgradeFlag;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is fileUrl, version, content, upgradeFlag; the Parcel constructor reads the same
        // sequence, so any new field must be added to both at the same position.
        dest.writeString(this.fileUrl);
        dest.writeString(this.version);
        dest.writeString(this.content);
        dest.writeInt(this.upgradeFlag);
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed array
     * of the given size.
     */
    public static final Parcelable.Creator<AppVersonBean> CREATOR = new Parcelable.Creator<AppVersonBean>() {
        @Override
        public AppVersonBean createFromParcel(Parcel source) {
            return new AppVersonBean(source);
        }

        @Override
        public AppVersonBean[] newArray(int size) {
            return new AppVersonBean[size];
        }
    };

    /**
     * Three strings, then one int, mirroring writeToParcel; swapping two reads would not fail, it
     * would just mix up the values.
     */
    protected AppVersonBean(Parcel in) {
        this.fileUrl = in.readString();
        this.version = in.readString();
        this.content = in.readString();
        this.upgradeFlag = in.readInt();
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    @Override
    public String toString() {
        return "AppVersonBean{" +
               "fileUrl='" + fileUrl + '\'' +
               ", version='" + version + '\'' +
               ", content='" + content + '\'' +
               ", upgradeFlag=" + upgradeFlag +
               '}';
    }
}
