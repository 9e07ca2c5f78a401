/*
 * Describes an indicator calculation over supplied stock data: a request-type code, a path string,
 * the formula and an array of StockData. writeTo always emits the request type and emits each
 * reference field only when it is non-null. readFrom reads the same four tags in the same order,
 * using the static prototypes for the object and array reads.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndicatorCalcHq extends JceStruct {
    static int cache_eCalcReqType;
    static FormulaInfo cache_formulaInfo;
    static StockData[] cache_vStockData;
    public int eCalcReqType = 0;
    public FormulaInfo formulaInfo = null;
    public String path = "";
    public StockData[] vStockData = null;

    public IndicatorCalcHq() {
    }

    static {
        // Prototypes for the tag 3 and tag 4 reads. They are created once when the class loads and
        // are shared by all instances.
        cache_formulaInfo = new FormulaInfo();
        StockData[] stockDataArr = new StockData[1];
        cache_vStockData = stockDataArr;
        stockDataArr[0] = new StockData();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        _os.a(this.eCalcReqType, 1);
        // path starts as an empty string while formulaInfo and vStockData start null. A
        // no-argument instance therefore writes only tags 1 and 2.
        if (this.path != null) {
            _os.a(this.path, 2);
        }
        if (this.formulaInfo != null) {
            _os.a(this.formulaInfo, 3);
        }
        if (this.vStockData != null) {
            _os.a(this.vStockData, 4);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.eCalcReqType = _is.a(this.eCalcReqType, 1, false);
        this.path = _is.a(2, false);
        this.formulaInfo = (FormulaInfo) _is.a(cache_formulaInfo, 3, false);
        this.vStockData = (StockData[]) _is.a(cache_vStockData, 4, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public IndicatorCalcHq(int eCalcReqType, String path, FormulaInfo formulaInfo, StockData[] vStockData) {
        this.eCalcReqType = eCalcReqType;
        this.path = path;
        this.formulaInfo = formulaInfo;
        this.vStockData = vStockData;
    }
}
