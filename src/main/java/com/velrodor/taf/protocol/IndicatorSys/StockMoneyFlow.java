/*
 * Groups a StockInfo with three MoneyFlow arrays, vMoneyFlowAmt, vMoneyFlowVol and vMoneyFlowNum,
 * under tags 1 to 4. Each array has its own static one-element cache, built in the static block
 * and passed to read for its tag; the three caches are separate objects even though they share a
 * type. readFrom and writeTo visit the tags in ascending order between the stream calls, and
 * writeTo drops any field that is null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockMoneyFlow extends JceStruct {

    static StockInfo cache_stStock = new StockInfo();

    static MoneyFlow[] cache_vMoneyFlowAmt;

    static MoneyFlow[] cache_vMoneyFlowVol;

    static MoneyFlow[] cache_vMoneyFlowNum;

    static {
        cache_vMoneyFlowAmt = new MoneyFlow[1];
        cache_vMoneyFlowAmt[0] = new MoneyFlow();

        cache_vMoneyFlowVol = new MoneyFlow[1];
        cache_vMoneyFlowVol[0] = new MoneyFlow();

        cache_vMoneyFlowNum = new MoneyFlow[1];
        cache_vMoneyFlowNum[0] = new MoneyFlow();
    }

    public StockInfo stStock = null;

    public MoneyFlow[] vMoneyFlowAmt = null;

    public MoneyFlow[] vMoneyFlowVol = null;

    public MoneyFlow[] vMoneyFlowNum = null;

    public StockMoneyFlow() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        stStock = (StockInfo) iS.read(cache_stStock, 1, false);
        // Tags 2, 3 and 4 must keep matching the tags used in writeTo. Swapping a tag here would
        // load one array into another field.
        vMoneyFlowAmt = (MoneyFlow[]) iS.read(cache_vMoneyFlowAmt, 2, false);
        vMoneyFlowVol = (MoneyFlow[]) iS.read(cache_vMoneyFlowVol, 3, false);
        vMoneyFlowNum = (MoneyFlow[]) iS.read(cache_vMoneyFlowNum, 4, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        if (stStock != null) {
            oS.write(stStock, 1);
        }
        if (vMoneyFlowAmt != null) {
            oS.write(vMoneyFlowAmt, 2);
        }
        if (vMoneyFlowVol != null) {
            oS.write(vMoneyFlowVol, 3);
        }
        if (vMoneyFlowNum != null) {
            oS.write(vMoneyFlowNum, 4);
        }
        oS.c();

    }

    /**
     * All four arguments are stored by reference and may be null; writeTo omits the null ones.
     */
    public StockMoneyFlow(StockInfo stStock, MoneyFlow[] vMoneyFlowAmt, MoneyFlow[] vMoneyFlowVol, MoneyFlow[] vMoneyFlowNum) {
        super();
        this.stStock = stStock;
        this.vMoneyFlowAmt = vMoneyFlowAmt;
        this.vMoneyFlowVol = vMoneyFlowVol;
        this.vMoneyFlowNum = vMoneyFlowNum;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
