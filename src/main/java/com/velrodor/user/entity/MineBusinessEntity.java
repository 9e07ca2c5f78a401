/*
 * Holds an entry's link, account name, login status and corner picture URL and copies them through
 * an Android Parcel; the no-argument constructor leaves every field at its default for callers to
 * fill in.
 */
package com.velrodor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类简述:我的页业务入口信息
 */

public class MineBusinessEntity implements Parcelable{
    public String toUrl;
    public String accountName;
    public int loginStatus;
    public String cornerPicUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineBusinessEntity> CREATOR = new Creator<MineBusinessEntity>() {
        @Override
        public MineBusinessEntity createFromParcel(Parcel in) {
            return new MineBusinessEntity(in);
        }

        @Override
        public MineBusinessEntity[] newArray(int size) {
            return new MineBusinessEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(toUrl);
        parcel.writeString(accountName);
        // loginStatus is written as an int between strings; the Parcel constructor must read the
        // same types in the same order, or every later field shifts.
        parcel.writeInt(loginStatus);
        parcel.writeString(cornerPicUrl);
    }

    protected MineBusinessEntity(Parcel in) {
        toUrl = in.readString();
        accountName = in.readString();
        loginStatus = in.readInt();
        cornerPicUrl = in.readString();
    }

    public MineBusinessEntity(){}
}
