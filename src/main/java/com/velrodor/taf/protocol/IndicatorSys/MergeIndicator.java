/*
 * Carries one formula's indicators for many stocks at once: the formula, an array of
 * StockIndicator entries and the same three int codes that IndicatorSet uses. Here the formula is
 * tag 1, the array is tag 2 and the ints are tags 3 to 5, one lower than in IndicatorSet because
 * there is no single-stock field. writeTo and readFrom keep this tag order. Object fields are
 * skipped when null, and the ints always go out.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MergeIndicator extends JceStruct {
    static int cache_emCalcStatus;
    static int cache_emQXMode;
    static int cache_emResetType;
    static TdxFormulaInfo cache_formulaInfo;
    static StockIndicator[] cache_vStock;
    public TdxFormulaInfo formulaInfo = null;
    public StockIndicator[] vStock = null;
    /**
     * Defaults match IndicatorSet: status 1, mode 1, reset type 0.
     */
    public int emCalcStatus = 1;
    public int emQXMode = 1;
    public int emResetType = 0;

    public MergeIndicator() {
    }

    static {
        cache_formulaInfo = new TdxFormulaInfo();
        // Single-element prototype for the tag 2 array read.
        StockIndicator[] stockIndicatorArr = new StockIndicator[1];
        cache_vStock = stockIndicatorArr;
        stockIndicatorArr[0] = new StockIndicator();
        cache_emCalcStatus = 0;
        cache_emResetType = 0;
        cache_emQXMode = 0;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this._jce_double_precision_);
        if (this.formulaInfo != null) {
            _os.a(this.formulaInfo, 1);
        }
        if (this.vStock != null) {
            _os.a(this.vStock, 2);
        }
        // Written in the order status, reset type, mode to tags 3, 4 and 5, which is also the
        // constructor's parameter order.
        _os.a(this.emCalcStatus, 3);
        _os.a(this.emResetType, 4);
        _os.a(this.emQXMode, 5);
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.formulaInfo = (TdxFormulaInfo) _is.a(cache_formulaInfo, 1, false);
        this.vStock = (StockIndicator[]) _is.a(cache_vStock, 2, false);
        this.emCalcStatus = _is.a(this.emCalcStatus, 3, false);
        this.emResetType = _is.a(this.emResetType, 4, false);
        this.emQXMode = _is.a(this.emQXMode, 5, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public MergeIndicator(TdxFormulaInfo formulaInfo, StockIndicator[] vStock, int emCalcStatus, int emResetType, int emQXMode) {
        this.formulaInfo = formulaInfo;
        this.vStock = vStock;
        this.emCalcStatus = emCalcStatus;
        this.emResetType = emResetType;
        this.emQXMode = emQXMode;
    }
}
