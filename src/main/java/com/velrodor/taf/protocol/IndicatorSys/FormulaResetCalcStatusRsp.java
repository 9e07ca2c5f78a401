/*
 * Carries the reply to a reset request as an array of FormulaResetCalcStatusRspInfo under one
 * required JCE tag 1, mirroring FormulaResetCalcStatusReq. readFrom and writeTo use that same tag
 * in both directions.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaResetCalcStatusRsp extends JceStruct {

    public FormulaResetCalcStatusRsp() {
    }

    public FormulaResetCalcStatusRspInfo[] vecResetCalcRspInfo = null;

    public FormulaResetCalcStatusRsp(FormulaResetCalcStatusRspInfo[] vecResetCalcRspInfo) {
        this.vecResetCalcRspInfo = vecResetCalcRspInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The tag is required, so absent data makes decoding fail instead of leaving the array
        // null.
        vecResetCalcRspInfo = (FormulaResetCalcStatusRspInfo[]) _is.read(cache_vecResetCalcRspInfo, 1, true);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // The array is written with no null guard, which matches the required read.
        _os.write(vecResetCalcRspInfo, 1);
        _os.endWrite();
    }

    /**
     * A one-element prototype that gives the stream the array's element type. It is static and
     * shared by all instances.
     */
    static FormulaResetCalcStatusRspInfo[] cache_vecResetCalcRspInfo;
    static {
        cache_vecResetCalcRspInfo = new FormulaResetCalcStatusRspInfo[1];
        cache_vecResetCalcRspInfo[0] = new FormulaResetCalcStatusRspInfo();
    }

}
