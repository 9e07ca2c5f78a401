/*
 * Carries a boolean flag and an int offset, and can be passed through an Android Parcel.
 * writeToParcel, the Parcel constructor and readFromParcel must all use the same order, a byte for
 * the flag and then the int, or the values read back shift.
 */
package com.velrodor.ctptrade.option.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyBoardScroolModel implements Parcelable {
    private boolean isShow;
    private int offset;

    protected KeyBoardScroolModel(Parcel in) {
        // The flag is written as byte 1 or 0. Any nonzero byte reads back as true.
        isShow = in.readByte() != 0;
        offset = in.readInt();
    }

    public static final Creator<KeyBoardScroolModel> CREATOR = new Creator<KeyBoardScroolModel>() {
        @Override
        public KeyBoardScroolModel createFromParcel(Parcel in) {
            return new KeyBoardScroolModel(in);
        }

        @Override
        public KeyBoardScroolModel[] newArray(int size) {
            return new KeyBoardScroolModel[size];
        }
    };

    public int getOffset() {
        return offset;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the model holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeInt(offset);
    }

    /**
     * Overwrites this instance in place, reading the same order writeToParcel writes.
     */
    public void readFromParcel(Parcel parcel){
        isShow = parcel.readByte() != 0;
        offset = parcel.readInt();
    }

    public KeyBoardScroolModel() {
    }
}
