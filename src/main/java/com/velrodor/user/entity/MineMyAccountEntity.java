/*
 * Holds an account entry's link, account name, login status and corner picture URL and copies them
 * through an Android Parcel, with the same field names and types as MineBusinessEntity.
 */
package com.velrodor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类简述:我的页账户入口信息
 */

public class MineMyAccountEntity implements Parcelable{
    public String toUrl;
    public String accountName;
    public int loginStatus;
    public String cornerPicUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineMyAccountEntity> CREATOR = new Creator<MineMyAccountEntity>() {
        @Override
        public MineMyAccountEntity createFromParcel(Parcel in) {
            return new MineMyAccountEntity(in);
        }

        @Override
        public MineMyAccountEntity[] newArray(int size) {
            return new MineMyAccountEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(toUrl);
        parcel.writeString(accountName);
        parcel.writeInt(loginStatus);
        parcel.writeString(cornerPicUrl);
    }

    /**
     * Reads in the exact order writeToParcel writes: toUrl, accountName, loginStatus as an int,
     * then cornerPicUrl; any change must be made on both sides.
     */
    protected MineMyAccountEntity(Parcel in) {
        toUrl = in.readString();
        accountName = in.readString();
        loginStatus = in.readInt();
        cornerPicUrl = in.readString();
    }

    public MineMyAccountEntity(){}

}
