/*
 * Three identifier strings, sUserID, sGUID and sUniqueID, mapped to JCE tags 0, 1 and 2. Reading
 * treats each tag as optional and writing skips any null field, so an encoded UniqueStr may carry
 * any subset of the three.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 *         sUniqueID 唯一串;
 */
public final class UniqueStr extends JceStruct {
    public String sUserID = "";

    public String sGUID = "";

    public String sUniqueID = "";


    public UniqueStr() {
    }


    @Override
    public void readFrom(JceInputStream localJceInputStream) {
        localJceInputStream.startRead();
        this.sUserID = localJceInputStream.readString(0, false);

        this.sGUID = localJceInputStream.readString(1, false);

        this.sUniqueID = localJceInputStream.readString(2, false);

        this._jce_double_precision_ = localJceInputStream.getDoublePrecision();
    }


    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // For new UniqueStr("u1", null, "x"), only tags 0 and 2 are written, and a reader then
        // sees tag 1 as absent.
        if (this.sUserID != null) {
            JceOutputStream.write(this.sUserID, 0);
        }
        if (this.sGUID != null) {
            JceOutputStream.write(this.sGUID, 1);
        }
        if (this.sUniqueID != null) {
            JceOutputStream.write(this.sUniqueID, 2);
        }
        JceOutputStream.finishWrite();
    }


    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
    }


    public UniqueStr(String sUserID, String sGUID, String sUniqueID) {
        this.sUserID = sUserID;
        this.sGUID = sGUID;
        this.sUniqueID = sUniqueID;
    }


}
