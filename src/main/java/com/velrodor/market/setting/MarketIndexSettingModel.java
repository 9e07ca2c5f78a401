/*
 * Carries one indicator's display and setting data between screens as a Parcelable, for example in
 * the Intent extras that open the index setting screen.
 */
package com.velrodor.market.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketIndexSettingModel implements Parcelable {
    public String name;
    public int id;
    public String code;
    public boolean hasSetting;
    public boolean enabled;
    public int sortOrder;

    public MarketIndexSettingModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order; adding or moving a field requires changing both.
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.code);
        // Booleans travel as one byte each, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(this.hasSetting ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortOrder);
    }

    protected MarketIndexSettingModel(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.code = in.readString();
        this.hasSetting = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.sortOrder = in.readInt();
    }

    public static final Creator<MarketIndexSettingModel> CREATOR = new Creator<MarketIndexSettingModel>() {
        @Override
        public MarketIndexSettingModel createFromParcel(Parcel source) {
            return new MarketIndexSettingModel(source);
        }

        @Override
        public MarketIndexSettingModel[] newArray(int size) {
            return new MarketIndexSettingModel[size];
        }
    };
}
