/*
 * Wraps a list of reset requests, one FormulaResetCalcStatusReqInfo per entry, in a JCE struct
 * with a single required tag 1. readFrom decodes the array with the help of a one-element
 * prototype, and writeTo writes it back under the same tag.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaResetCalcStatusReq extends JceStruct {

    public FormulaResetCalcStatusReq() {
    }

    public FormulaResetCalcStatusReqInfo[] vecResetCalcReqInfo = null;

    public FormulaResetCalcStatusReq(FormulaResetCalcStatusReqInfo[] vecResetCalcReqInfo) {
        this.vecResetCalcReqInfo = vecResetCalcReqInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Tag 1 is read as required, so decoding fails if the stream lacks it.
        vecResetCalcReqInfo = (FormulaResetCalcStatusReqInfo[]) _is.read(cache_vecResetCalcReqInfo, 1, true);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // The array is written with no null guard, which matches the required read.
        _os.write(vecResetCalcReqInfo, 1);
        _os.endWrite();
    }

    /**
     * Holds one default element so the stream knows the element type of the array at tag 1.
     */
    static FormulaResetCalcStatusReqInfo[] cache_vecResetCalcReqInfo;
    static {
        cache_vecResetCalcReqInfo = new FormulaResetCalcStatusReqInfo[1];
        cache_vecResetCalcReqInfo[0] = new FormulaResetCalcStatusReqInfo();
    }

}
