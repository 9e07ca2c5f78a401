/*
 * Holds a service entry's picture URL, name, link, login status and corner picture URL and copies
 * them through an Android Parcel.
 */
package com.velrodor.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类简述:我的页特色服务信息
 */

public class MineSpecialServcieEntity implements Parcelable{
    public String servicePicUrl;
    public String serviceName;
    public String toUrl;
    public int loginStatus;
    public String serviceCornerPicUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is required by Parcelable to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MineSpecialServcieEntity> CREATOR = new Creator<MineSpecialServcieEntity>() {
        @Override
        public MineSpecialServcieEntity createFromParcel(Parcel in) {
            return new MineSpecialServcieEntity(in);
        }

        @Override
        public MineSpecialServcieEntity[] newArray(int size) {
            return new MineSpecialServcieEntity[size];
        }
    };

    /**
     * Write order is three strings, one int, then one string; the Parcel constructor reads them
     * back by position, so adding or reordering a field needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(servicePicUrl);
        parcel.writeString(serviceName);
        parcel.writeString(toUrl);
        parcel.writeInt(loginStatus);
        parcel.writeString(serviceCornerPicUrl);
    }

    protected MineSpecialServcieEntity(Parcel in) {
        servicePicUrl = in.readString();
        serviceName = in.readString();
        toUrl = in.readString();
        loginStatus = in.readInt();
        serviceCornerPicUrl = in.readString();
    }

    public MineSpecialServcieEntity(){}

}
