/*
 * Returns backtest status entries as an optional BacktestStatus array under JCE tag 1. writeTo
 * skips the array when it is null, so such a response encodes no fields at all.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetBacktestStatusRsp extends JceStruct {

    public GetBacktestStatusRsp() {
    }

    public BacktestStatus[] vStatus = null;

    public GetBacktestStatusRsp(BacktestStatus[] vStatus) {
        this.vStatus = vStatus;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The tag is optional here, unlike in the reset responses, so a missing tag does not fail
        // the decode.
        vStatus = (BacktestStatus[]) _is.read(cache_vStatus, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (vStatus != null) {
            _os.write(vStatus, 1);
        }
        _os.endWrite();
    }

    /**
     * The type template for the array, a single instance shared by all decodes.
     */
    static BacktestStatus[] cache_vStatus;
    static {
        cache_vStatus = new BacktestStatus[1];
        cache_vStatus[0] = new BacktestStatus();
    }

}
