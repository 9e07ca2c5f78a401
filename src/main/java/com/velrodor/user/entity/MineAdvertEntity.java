/*
 * Holds an advert's three strings and copies them through an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same order, advertUrl, toURl, then name, because Parcel values
 * are read back by position.
 */
package com.velrodor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类简述:我的页广告信息
 */

public class MineAdvertEntity implements Parcelable{
    public String advertUrl;
    public String toURl;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that the Parcelable mechanism uses to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<MineAdvertEntity> CREATOR = new Creator<MineAdvertEntity>() {
        @Override
        public MineAdvertEntity createFromParcel(Parcel in) {
            return new MineAdvertEntity(in);
        }

        @Override
        public MineAdvertEntity[] newArray(int size) {
            return new MineAdvertEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(advertUrl);
        parcel.writeString(toURl);
        parcel.writeString(name);
    }

    protected MineAdvertEntity(Parcel in) {
        advertUrl = in.readString();
        toURl = in.readString();
        name = in.readString();
    }

    public MineAdvertEntity(){}
}
