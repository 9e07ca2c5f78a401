/*
 * Carries one block of serial data: a business type, a type code, a date, a mode, raw bytes, a
 * reset flag, a data flag and a period type, under tags 1 to 8. readFrom and writeTo handle the
 * tags in the same ascending order. Every field except the byte array is always written.
 * IndexBatchSerialData holds a related but smaller item type, IndexSerialDataItem.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexSerialData extends JceStruct {
    static int cache_mode;
    /**
     * Byte prototype, filled in the static block, that makes the decoder read tag 5 as a byte
     * array.
     */
    static byte[] cache_data = new byte[1];
    static int cache_eBusType;
    static int cache_ePeriodType;
    public int eBusType = 0;
    public int iType = 0;
    public int iDate = 0;
    public int mode = 1;
    public byte[] data = null;
    public boolean bReset = false;
    /**
     * Defaults to -1, so a default-built object decoded without tag 7 reads back -1, not 0.
     */
    public int iDataFlag = -1;
    /**
     * Defaults to 7 and keeps that value when tag 8 is missing.
     */
    public int ePeriodType = 7;

    public IndexSerialData() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.eBusType = is.read(this.eBusType, 1, false);
        this.iType = is.read(this.iType, 2, false);
        this.iDate = is.read(this.iDate, 3, false);
        this.mode = is.read(this.mode, 4, false);
        // The byte array is decoded from tag 5, between the int tags 4 and 6.
        this.data = is.read(cache_data, 5, false);
        this.bReset = is.read(this.bReset, 6, false);
        this.iDataFlag = is.read(this.iDataFlag, 7, false);
        this.ePeriodType = is.read(this.ePeriodType, 8, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.eBusType, 1);
        os.write(this.iType, 2);
        os.write(this.iDate, 3);
        os.write(this.mode, 4);
        // Only a null data array drops its tag, so tags 6 to 8 still follow even when tag 5 is
        // missing.
        if (this.data != null) {
            os.write(this.data, 5);
        }

        // The reset flag is written even when it is false.
        os.write(this.bReset, 6);
        os.write(this.iDataFlag, 7);
        os.write(this.ePeriodType, 8);
        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    /**
     * Takes the eight values in tag order and keeps the byte array reference as given.
     */
    public IndexSerialData(int eBusType, int iType, int iDate, int mode, byte[] data, boolean bReset, int iDataFlag,
            int ePeriodType) {
        this.eBusType = eBusType;
        this.iType = iType;
        this.iDate = iDate;
        this.mode = mode;
        this.data = data;
        this.bReset = bReset;
        this.iDataFlag = iDataFlag;
        this.ePeriodType = ePeriodType;
    }

    static {
        cache_data[0] = (byte) 0;
        cache_eBusType = 0;
        cache_ePeriodType = 0;
    }
}
