/*
 * Asks for the backtest status of a set of indicator ids for one user, with an IndexHeaderInfo
 * header. Unlike the other structs here, its tags start at 0: the header is at 0, the ids at 1 and
 * the user at 2. All three are optional on read and omitted on write when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetBacktestStatusReq extends JceStruct {

    public GetBacktestStatusReq() {
    }

    public IndexHeaderInfo stHeader = null;

    public int[] vIndexId = null;

    public String sUser = "";

    public GetBacktestStatusReq(IndexHeaderInfo stHeader, int[] vIndexId, String sUser) {
        this.stHeader = stHeader;
        this.vIndexId = vIndexId;
        this.sUser = sUser;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The header uses tag 0, the lowest in this struct.
        stHeader = (IndexHeaderInfo) _is.read(cache_stHeader, 0, false);
        // No cast is needed because the int[] prototype matches a read overload that returns
        // int[].
        vIndexId = _is.read(cache_vIndexId, 1, false);
        sUser = _is.readString(2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (stHeader != null) {
            _os.write(stHeader, 0);
        }
        if (vIndexId != null) {
            _os.write(vIndexId, 1);
        }
        if (sUser != null) {
            _os.write(sUser, 2);
        }
        _os.endWrite();
    }

    static IndexHeaderInfo cache_stHeader = new IndexHeaderInfo();

    /**
     * A one-element int array that gives the element type for tag 1.
     */
    static int[] cache_vIndexId;
    static {
        cache_vIndexId = new int[1];
        int defaultValue = 0;
        cache_vIndexId[0] = defaultValue;
    }

}
