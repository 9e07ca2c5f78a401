/*
 * Reports the state of one formula reset. It holds the formula id and reset type it answers, the
 * stocks involved, a status code, start and end times, and a progress value. Its seven fields map
 * to JCE tags 1 to 7, and all of them are optional on read. On write only vStock can be left out,
 * when it is null; the primitives are always written.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaResetCalcStatusRspInfo extends JceStruct {

    public FormulaResetCalcStatusRspInfo() {
    }

    public int nformulaId = 0;

    public int emResetType = 0;

    public StockInfo[] vStock = null;

    public int emCalcStatus = 0;

    public long nStartTime = 0L;

    public long nEndTime = 0L;

    public double dCalcProgress = 0.0D;

    public FormulaResetCalcStatusRspInfo(int nformulaId, int emResetType, StockInfo[] vStock, int emCalcStatus, long nStartTime, long nEndTime, double dCalcProgress) {
        this.nformulaId = nformulaId;
        this.emResetType = emResetType;
        this.vStock = vStock;
        this.emCalcStatus = emCalcStatus;
        this.nStartTime = nStartTime;
        this.nEndTime = nEndTime;
        this.dCalcProgress = dCalcProgress;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        nformulaId = _is.read(nformulaId, 1, false);
        emResetType = _is.read(emResetType, 2, false);
        // cache_vStock supplies the element type for the StockInfo array at tag 3.
        vStock = (StockInfo[]) _is.read(cache_vStock, 3, false);
        emCalcStatus = _is.read(emCalcStatus, 4, false);
        // nStartTime and nEndTime are longs and are read with their current values as fallbacks,
        // so they stay 0L when absent on a fresh object.
        nStartTime = _is.read(nStartTime, 5, false);
        nEndTime = _is.read(nEndTime, 6, false);
        dCalcProgress = _is.read(dCalcProgress, 7, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Applies the precision setting saved by readFrom before any field is written, including
        // the double at tag 7.
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(nformulaId, 1);
        _os.write(emResetType, 2);
        if (vStock != null) {
            _os.write(vStock, 3);
        }
        _os.write(emCalcStatus, 4);
        _os.write(nStartTime, 5);
        _os.write(nEndTime, 6);
        _os.write(dCalcProgress, 7);
        _os.endWrite();
    }

    static int cache_emResetType;

    /**
     * A one-element template array whose only job is to tell the stream what tag 3 holds.
     */
    static StockInfo[] cache_vStock;
    static {
        cache_vStock = new StockInfo[1];
        cache_vStock[0] = new StockInfo();
    }

    static int cache_emCalcStatus = 0;

}
