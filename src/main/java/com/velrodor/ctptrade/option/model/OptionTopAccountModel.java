/*
 * Holds three strings, qy, ky and syl, and can be passed through an Android Parcel. Writing, the
 * Parcel constructor and readFromParcel all use the order qy, ky, syl. Changing that order in one
 * place only would put values in the wrong fields. readString and writeString carry null values
 * through.
 */
package com.velrodor.ctptrade.option.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionTopAccountModel implements Parcelable {

    private String qy;
    private String ky;
    private String syl;

    protected OptionTopAccountModel(Parcel in) {
        qy = in.readString();
        ky = in.readString();
        syl = in.readString();
    }

    /**
     * The Creator builds instances through the protected Parcel constructor, so they come back
     * with the same field order as writeToParcel.
     */
    public static final Creator<OptionTopAccountModel> CREATOR = new Creator<OptionTopAccountModel>() {
        @Override
        public OptionTopAccountModel createFromParcel(Parcel in) {
            return new OptionTopAccountModel(in);
        }

        @Override
        public OptionTopAccountModel[] newArray(int size) {
            return new OptionTopAccountModel[size];
        }
    };

    public String getKy() {
        return ky;
    }

    public String getQy() {
        return qy;
    }

    public String getSyl() {
        return syl;
    }

    public void setKy(String ky) {
        this.ky = ky;
    }

    public void setQy(String qy) {
        this.qy = qy;
    }

    public void setSyl(String syl) {
        this.syl = syl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qy);
        dest.writeString(ky);
        dest.writeString(syl);
    }

    /**
     * Refills an existing instance from the parcel in the write order, replacing all three fields.
     */
    public void readFromParcel(Parcel parcel){
        qy = parcel.readString();
        ky = parcel.readString();
        syl = parcel.readString();
    }

    public OptionTopAccountModel() {
    }
}
