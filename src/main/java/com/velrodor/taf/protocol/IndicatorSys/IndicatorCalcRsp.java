/*
 * Returns the result of an indicator calculation as one array of IndicatorData, written and read
 * at tag 1.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndicatorCalcRsp extends JceStruct {
    static IndicatorData[] cache_vIndicatorData;
    public IndicatorData[] vIndicatorData = null;

    public IndicatorCalcRsp() {
    }

    static {
        // One-element prototype array whose IndicatorData is the element template for the tag 1
        // read.
        IndicatorData[] indicatorDataArr = new IndicatorData[1];
        cache_vIndicatorData = indicatorDataArr;
        indicatorDataArr[0] = new IndicatorData();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        // When the array is null, only the untagged calls around it reach the stream, so the
        // response carries no tag 1.
        if (this.vIndicatorData != null) {
            _os.a(this.vIndicatorData, 1);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.vIndicatorData = (IndicatorData[]) _is.a(cache_vIndicatorData, 1, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public IndicatorCalcRsp(IndicatorData[] vIndicatorData) {
        this.vIndicatorData = vIndicatorData;
    }
}
