/*
 * Holds one formula's indicator series for one stock: the stock, the formula, an array of
 * IndicatorUnit time points and three int mode codes. writeTo emits the stock, formula and array
 * under tags 1 to 3 only when they are non-null, then always writes the status, reset and mode
 * ints under tags 4 to 6. readFrom follows the same tag order. MergeIndicator carries the same
 * three ints under different tag numbers, so values cannot be matched between the two by tag.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IndicatorSet extends JceStruct {
    static int cache_emCalcStatus;
    static int cache_emQXMode;
    static int cache_emResetType;
    static TdxFormulaInfo cache_formulaInfo;
    static StockInfo cache_stStock;
    static IndicatorUnit[] cache_vecIndicator;
    public TdxFormulaInfo formulaInfo = null;
    public StockInfo stStock = null;
    public IndicatorUnit[] vecIndicator = null;
    /**
     * A new instance starts with emCalcStatus and emQXMode at 1 and emResetType at 0. These are
     * the values writeTo sends when the caller sets nothing.
     */
    public int emCalcStatus = 1;
    public int emQXMode = 1;
    public int emResetType = 0;

    public IndicatorSet() {
    }

    static {
        cache_stStock = new StockInfo();
        cache_formulaInfo = new TdxFormulaInfo();
        // One-element prototype array for the tag 3 read of IndicatorUnit elements.
        IndicatorUnit[] indicatorUnitArr = new IndicatorUnit[1];
        cache_vecIndicator = indicatorUnitArr;
        indicatorUnitArr[0] = new IndicatorUnit();
        cache_emCalcStatus = 0;
        cache_emResetType = 0;
        cache_emQXMode = 0;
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
        if (this.vecIndicator != null) {
            _os.a(this.vecIndicator, 3);
        }
        // These three ints have no null case and are written every time. They go out in the order
        // status, reset type, then mode, matching tags 4, 5 and 6 rather than the field
        // declaration order.
        _os.a(this.emCalcStatus, 4);
        _os.a(this.emResetType, 5);
        _os.a(this.emQXMode, 6);
        _os.c();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.b();
        this.stStock = (StockInfo) _is.a(cache_stStock, 1, false);
        this.formulaInfo = (TdxFormulaInfo) _is.a(cache_formulaInfo, 2, false);
        this.vecIndicator = (IndicatorUnit[]) _is.a(cache_vecIndicator, 3, false);
        this.emCalcStatus = _is.a(this.emCalcStatus, 4, false);
        this.emResetType = _is.a(this.emResetType, 5, false);
        this.emQXMode = _is.a(this.emQXMode, 6, false);
        this._jce_double_precision_ = _is.a();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Parameter order follows the tag order, so emResetType comes before emQXMode here even though
     * the fields are declared the other way round.
     */
    public IndicatorSet(StockInfo stStock, TdxFormulaInfo formulaInfo, IndicatorUnit[] vecIndicator, int emCalcStatus, int emResetType, int emQXMode) {
        this.stStock = stStock;
        this.formulaInfo = formulaInfo;
        this.vecIndicator = vecIndicator;
        this.emCalcStatus = emCalcStatus;
        this.emResetType = emResetType;
        this.emQXMode = emQXMode;
    }
}
