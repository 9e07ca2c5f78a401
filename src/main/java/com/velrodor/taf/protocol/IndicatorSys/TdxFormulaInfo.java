/*
 * Carries one formula record over the JCE wire format: thirty-two public fields, each bound to a
 * numeric tag that readFrom and writeTo must use identically. readFrom decodes the fields in tag
 * order from a JceInputStream and then copies the stream's double-precision setting. writeTo sets
 * that precision on the output first, writes each field under its tag, and closes with endWrite.
 * Fields start at their declared defaults, so a record from the no-argument constructor serialises
 * as empty strings, zeros, false flags and two true flags, with the null array skipped.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TdxFormulaInfo extends JceStruct {
    public int id = 0;
    public String sCode = "";
    public String sName = "";
    public String sContent = "";
    public String sParam = "";
    public String sDescription = "";
    public String sPwd = "";
    public int iLevel = 0;
    public int iDrawMode = 0;
    public String sExpireDate = "";
    public int iGroupId = 0;
    public int iSet = 0;
    public String sAuthor = "";
    public String sUpdateTime = "";
    public int ePeriodType = 0;
    public int iBeginCalcHM = 0;
    public int iEndCalcHM = 0;
    public int nRTMinStartDate = 0;
    public int nRTMinDayNum = 0;
    public int iKLineNum = 0;
    public int iStartKLineDate = 0;
    public int iEndKLineDate = 0;
    public int iRequireOutputNum = 0;
    public String sUserTag = "";
    /**
     * bSystem and bSignal are the only fields that default to true; every other boolean starts
     * false.
     */
    public boolean bSystem = true;
    public boolean bSignal = true;
    public String sSignalIndexList = "";
    /**
     * Null by default, so writeTo omits tag 29 until an array is assigned.
     */
    public int[] vecEmQXMode = null;
    public boolean bStockPool = false;
    public boolean bDrawLine = false;
    public boolean bFactor = false;
    public int eCategory = 0;

    public TdxFormulaInfo() {
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // beginRead comes before the first field is decoded. The double-precision setting is taken
        // from the stream only after tag 33, once every field has been read.
        input.beginRead();
        // Numeric and boolean fields pass their current value to read, which also selects the int,
        // boolean or array overload. Strings use readString with only a tag.
        this.id = input.read(this.id, 1, false);
        this.sCode = input.readString(2, false);
        this.sName = input.readString(3, false);
        this.sContent = input.readString(4, false);
        this.sParam = input.readString(5, false);
        this.sDescription = input.readString(6, false);
        this.sPwd = input.readString(7, false);
        this.iLevel = input.read(this.iLevel, 8, false);
        this.iDrawMode = input.read(this.iDrawMode, 9, false);
        this.sExpireDate = input.readString(10, false);
        this.iGroupId = input.read(this.iGroupId, 11, false);
        this.iSet = input.read(this.iSet, 12, false);
        this.sAuthor = input.readString(13, false);
        this.sUpdateTime = input.readString(14, false);
        this.ePeriodType = input.read(this.ePeriodType, 15, false);
        this.iBeginCalcHM = input.read(this.iBeginCalcHM, 16, false);
        this.iEndCalcHM = input.read(this.iEndCalcHM, 17, false);
        this.nRTMinStartDate = input.read(this.nRTMinStartDate, 18, false);
        this.nRTMinDayNum = input.read(this.nRTMinDayNum, 19, false);
        this.iKLineNum = input.read(this.iKLineNum, 20, false);
        this.iStartKLineDate = input.read(this.iStartKLineDate, 21, false);
        this.iEndKLineDate = input.read(this.iEndKLineDate, 22, false);
        // Tags jump from 23 to 25. No field uses tag 24, in reading or in writing, so tag 25 must
        // stay on sUserTag in both methods.
        this.iRequireOutputNum = input.read(this.iRequireOutputNum, 23, false);
        this.sUserTag = input.readString(25, false);
        this.bSystem = input.read(this.bSystem, 26, false);
        this.bSignal = input.read(this.bSignal, 27, false);
        this.sSignalIndexList = input.readString(28, false);
        this.vecEmQXMode = input.read(cache_vecEmQXMode, 29, false);
        this.bStockPool = input.read(this.bStockPool, 30, false);
        this.bDrawLine = input.read(this.bDrawLine, 31, false);
        this.bFactor = input.read(this.bFactor, 32, false);
        this.eCategory = input.read(this.eCategory, 33, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Precision is set before any field is written, so it is in place for the whole record.
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.id, 1);
        // Strings, and the array at tag 29, are written only when non-null, so a null leaves its
        // tag out of the output. Int and boolean fields are written unconditionally. Example: a
        // record with sPwd null and everything else set produces tags 1 to 6 and then 8 onward.
        if (null != this.sCode) {
            output.write(this.sCode, 2);
        }

        if (null != this.sName) {
            output.write(this.sName, 3);
        }

        if (null != this.sContent) {
            output.write(this.sContent, 4);
        }

        if (null != this.sParam) {
            output.write(this.sParam, 5);
        }

        if (null != this.sDescription) {
            output.write(this.sDescription, 6);
        }

        if (null != this.sPwd) {
            output.write(this.sPwd, 7);
        }

        output.write(this.iLevel, 8);
        output.write(this.iDrawMode, 9);
        if (null != this.sExpireDate) {
            output.write(this.sExpireDate, 10);
        }

        output.write(this.iGroupId, 11);
        output.write(this.iSet, 12);
        if (null != this.sAuthor) {
            output.write(this.sAuthor, 13);
        }

        if (null != this.sUpdateTime) {
            output.write(this.sUpdateTime, 14);
        }

        output.write(this.ePeriodType, 15);
        output.write(this.iBeginCalcHM, 16);
        output.write(this.iEndCalcHM, 17);
        output.write(this.nRTMinStartDate, 18);
        output.write(this.nRTMinDayNum, 19);
        output.write(this.iKLineNum, 20);
        output.write(this.iStartKLineDate, 21);
        output.write(this.iEndKLineDate, 22);
        output.write(this.iRequireOutputNum, 23);
        // Written under tag 25 to match readFrom; the gap at 24 must be kept here too.
        if (null != this.sUserTag) {
            output.write(this.sUserTag, 25);
        }

        output.write(this.bSystem, 26);
        output.write(this.bSignal, 27);
        if (null != this.sSignalIndexList) {
            output.write(this.sSignalIndexList, 28);
        }

        if (null != this.vecEmQXMode) {
            output.write(this.vecEmQXMode, 29);
        }

        output.write(this.bStockPool, 30);
        output.write(this.bDrawLine, 31);
        output.write(this.bFactor, 32);
        output.write(this.eCategory, 33);
        output.endWrite();
    }

    /**
     * Assigns every argument directly, with no null checks or copies. The caller's vecEmQXMode
     * array is shared with this record, and any null string or array simply drops its tag on
     * write.
     */
    public TdxFormulaInfo(int id, String sCode, String sName, String sContent, String sParam, String sDescription, String sPwd, int iLevel, int iDrawMode, String sExpireDate, int iGroupId, int iSet, String sAuthor, String sUpdateTime, int ePeriodType, int iBeginCalcHM, int iEndCalcHM, int nRTMinStartDate, int nRTMinDayNum, int iKLineNum, int iStartKLineDate, int iEndKLineDate, int iRequireOutputNum, String sUserTag, boolean bSystem, boolean bSignal, String sSignalIndexList, int[] vecEmQXMode, boolean bStockPool, boolean bDrawLine, boolean bFactor, int eCategory) {
        this.id = id;
        this.sCode = sCode;
        this.sName = sName;
        this.sContent = sContent;
        this.sParam = sParam;
        this.sDescription = sDescription;
        this.sPwd = sPwd;
        this.iLevel = iLevel;
        this.iDrawMode = iDrawMode;
        this.sExpireDate = sExpireDate;
        this.iGroupId = iGroupId;
        this.iSet = iSet;
        this.sAuthor = sAuthor;
        this.sUpdateTime = sUpdateTime;
        this.ePeriodType = ePeriodType;
        this.iBeginCalcHM = iBeginCalcHM;
        this.iEndCalcHM = iEndCalcHM;
        this.nRTMinStartDate = nRTMinStartDate;
        this.nRTMinDayNum = nRTMinDayNum;
        this.iKLineNum = iKLineNum;
        this.iStartKLineDate = iStartKLineDate;
        this.iEndKLineDate = iEndKLineDate;
        this.iRequireOutputNum = iRequireOutputNum;
        this.sUserTag = sUserTag;
        this.bSystem = bSystem;
        this.bSignal = bSignal;
        this.sSignalIndexList = sSignalIndexList;
        this.vecEmQXMode = vecEmQXMode;
        this.bStockPool = bStockPool;
        this.bDrawLine = bDrawLine;
        this.bFactor = bFactor;
        this.eCategory = eCategory;
    }

    static int cache_ePeriodType = 0;
    // Prototype that tells the stream the element type when decoding tag 29.
    static int[] cache_vecEmQXMode = new int[]{0};
    static int cache_eCategory = 0;
}
