package com.velrodor.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** The last account that logged in on this device. */
public class UPUserHistoryInfo implements Parcelable {
    public String uid;
    public String account;

    public UPUserHistoryInfo() {
    }

    protected UPUserHistoryInfo(Parcel in) {
        uid = in.readString();
        account = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(account);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPUserHistoryInfo> CREATOR = new Creator<UPUserHistoryInfo>() {
        public UPUserHistoryInfo createFromParcel(Parcel in) {
            return new UPUserHistoryInfo(in);
        }

        public UPUserHistoryInfo[] newArray(int size) {
            return new UPUserHistoryInfo[size];
        }
    };
}
