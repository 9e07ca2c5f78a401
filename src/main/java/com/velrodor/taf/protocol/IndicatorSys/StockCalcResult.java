/*
 * Result record tying a StockInfo and a FormulaInfo to an array of CalcResult, encoded under Jce
 * tags 1 to 3. Each reference field is written only when non-null and read with the false flag
 * through its own static template. The three templates are spread across separate static blocks,
 * all of which run at class initialization, before any decode.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * @ClassName: StockCalcResult
 * @Description: 个股公式计算结果
 */
public final class StockCalcResult extends JceStruct {
    public StockInfo stStock = null;
    public FormulaInfo formulaInfo = null;
    /**
     * Null leaves tag 3 out of the stream.
     */
    public CalcResult[] vCalcResult = null;

    static StockInfo cache_stStock;

    static {
        cache_stStock = new StockInfo();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        if (stStock != null) {
            jceOutputStream.write(stStock, 1);
        }

        if (formulaInfo != null) {
            jceOutputStream.write(formulaInfo, 2);
        }

        if (vCalcResult != null) {
            jceOutputStream.write(vCalcResult, 3);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stStock = ((StockInfo) jceInputStream.read(cache_stStock, 1, false));

        // Tags are read in ascending order, 1 then 2 then 3, matching the order in which writeTo
        // emits them.
        this.formulaInfo = ((FormulaInfo) jceInputStream.read(cache_formulaInfo, 2, false));

        this.vCalcResult = ((CalcResult[]) jceInputStream.read(cache_vCalcResult, 3, false));

        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StockCalcResult(StockInfo stockInfo, FormulaInfo formulaInfo, CalcResult[] calcResults) {
        super();
        this.stStock = stockInfo;
        this.formulaInfo = formulaInfo;
        this.vCalcResult = calcResults;
    }

    public StockCalcResult() {
    }

    static FormulaInfo cache_formulaInfo;

    static {
        cache_formulaInfo = new FormulaInfo();

    }

    /**
     * Single-element template naming CalcResult as the element type of tag 3.
     */
    static CalcResult[] cache_vCalcResult;

    static {
        cache_vCalcResult = new CalcResult[1];
        cache_vCalcResult[0] = new CalcResult();
    }
}
