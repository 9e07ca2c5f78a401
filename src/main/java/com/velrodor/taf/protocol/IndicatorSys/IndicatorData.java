/*
 * Pairs a computed indicator value string with the time point, stock and formula it belongs to.
 * Each of the four fields is written at tags 1 to 4 only when it is non-null. readFrom restores
 * them from the same tags, using the three static prototypes for the object fields and a plain
 * string read for data.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndicatorData extends JceStruct {
    static FormulaInfo cache_formulaInfo;
    static DateTime cache_stDateTime;
    static StockInfo cache_stStock;
    public String data = "";
    public FormulaInfo formulaInfo = null;
    public DateTime stDateTime = null;
    public StockInfo stStock = null;

    public IndicatorData() {
    }

    static {
        // Prototypes shared across all instances and passed into the object reads. The order in
        // which they are created has no effect on the tag order.
        cache_stDateTime = new DateTime();
        cache_stStock = new StockInfo();
        cache_formulaInfo = new FormulaInfo();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        if (this.stDateTime != null) {
            _os.a(this.stDateTime, 1);
        }
        if (this.stStock != null) {
            _os.a(this.stStock, 2);
        }
        // data starts as an empty string rather than null. A default instance therefore still
        // writes tag 3, while tags 1, 2 and 4 are absent.
        if (this.data != null) {
            _os.a(this.data, 3);
        }
        if (this.formulaInfo != null) {
            _os.a(this.formulaInfo, 4);
        }
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.stDateTime = (DateTime) _is.a(cache_stDateTime, 1, false);
        this.stStock = (StockInfo) _is.a(cache_stStock, 2, false);
        this.data = _is.a(3, false);
        this.formulaInfo = (FormulaInfo) _is.a(cache_formulaInfo, 4, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public IndicatorData(DateTime stDateTime, StockInfo stStock, String data, FormulaInfo formulaInfo) {
        this.stDateTime = stDateTime;
        this.stStock = stStock;
        this.data = data;
        this.formulaInfo = formulaInfo;
    }
}
