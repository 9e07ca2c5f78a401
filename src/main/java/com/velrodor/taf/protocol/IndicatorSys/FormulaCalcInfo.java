/*
 * Pairs a TdxFormulaInfo struct with an array of StockInfo structs as one message. readFrom
 * decodes them from tags 1 and 2 using the static prototypes, and writeTo emits them under the
 * same tags, leaving out either one that is null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaCalcInfo extends JceStruct {

    // prototypes the input stream uses to decode the nested fields
    static TdxFormulaInfo cache_tdxFormulaInfo;
    /**
     * The single element of this array gives the stream the element type to decode for tag 2.
     */
    static StockInfo[] cache_vStock;

    public TdxFormulaInfo tdxFormulaInfo = null;
    public StockInfo[] vStock = null;
    public FormulaCalcInfo() {

    }

    public FormulaCalcInfo(TdxFormulaInfo tdxFormulaInfo, StockInfo[] vStock) {
        this.tdxFormulaInfo = tdxFormulaInfo;
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder display, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        tdxFormulaInfo = (TdxFormulaInfo)jceInputStream.read(cache_tdxFormulaInfo, 1, false);
        vStock = (StockInfo[])jceInputStream.read(cache_vStock, 2, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != tdxFormulaInfo) {
            jceOutputStream.write(tdxFormulaInfo, 1);
        }
        if (null != vStock) {
            jceOutputStream.write(vStock, 2);
        }

        jceOutputStream.endWrite();
    }

    static {
        // Runs once at class initialization, before any instance can call readFrom, so neither
        // prototype is null when it is used.
        cache_tdxFormulaInfo = new TdxFormulaInfo();
        cache_vStock = new StockInfo[1];
        cache_vStock[0] = new StockInfo();
    }
}
