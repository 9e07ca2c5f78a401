/*
 * Wraps an array of HqData records under tag 1 for transfer over a JCE stream.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class KLineValue extends JceStruct {
    static HqData[] cache_vHqData;
    public HqData[] vHqData = null;

    public KLineValue() {
    }

    static {
        // Prototype array of length one whose HqData instance serves as the element template when
        // reading tag 1.
        HqData[] hqDataArr = new HqData[1];
        cache_vHqData = hqDataArr;
        hqDataArr[0] = new HqData();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        // A null array writes no tag 1.
        if (this.vHqData != null) {
            _os.a(this.vHqData, 1);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.vHqData = (HqData[]) _is.a(cache_vHqData, 1, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public KLineValue(HqData[] vHqData) {
        this.vHqData = vHqData;
    }
}
