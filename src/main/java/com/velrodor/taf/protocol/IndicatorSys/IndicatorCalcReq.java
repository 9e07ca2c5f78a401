/*
 * Requests an indicator calculation for one stock over a date range and period. The stock goes at
 * tag 1, the formula at tag 2, the start and end dates at tags 3 and 4, and the period type at tag
 * 5. Object fields are optional on output, the int fields always go out, and readFrom reads the
 * tags back in the same order.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndicatorCalcReq extends JceStruct {
    static FormulaInfo cache_formulaInfo;
    static StockInfo cache_stStock;
    static int cache_ePeriodType = 0;
    public FormulaInfo formulaInfo = null;
    public int endDate = 0;
    public int ePeriodType = 0;
    public int startDate = 0;
    public StockInfo stStock = null;

    public IndicatorCalcReq() {
    }

    static {
        // Shared prototypes handed to the tag 1 and tag 2 object reads.
        cache_stStock = new StockInfo();
        cache_formulaInfo = new FormulaInfo();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        if (this.stStock != null) {
            _os.a(this.stStock, 1);
        }
        if (this.formulaInfo != null) {
            _os.a(this.formulaInfo, 2);
        }
        // Both dates and the period type are written even when zero, so a default instance sends 0
        // for all three.
        _os.a(this.startDate, 3);
        _os.a(this.endDate, 4);
        _os.a(this.ePeriodType, 5);
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.stStock = (StockInfo) _is.a(cache_stStock, 1, false);
        this.formulaInfo = (FormulaInfo) _is.a(cache_formulaInfo, 2, false);
        this.startDate = _is.a(this.startDate, 3, false);
        this.endDate = _is.a(this.endDate, 4, false);
        this.ePeriodType = _is.a(this.ePeriodType, 5, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Stores all five arguments as given, with no check that startDate comes before endDate.
     * Passing null for stStock or formulaInfo drops that tag on write.
     */
    public IndicatorCalcReq(StockInfo stStock, FormulaInfo formulaInfo, int startDate, int endDate, int ePeriodType) {
        this.stStock = stStock;
        this.formulaInfo = formulaInfo;
        this.startDate = startDate;
        this.endDate = endDate;
        this.ePeriodType = ePeriodType;
    }
}
