/*
 * Pairs one StockInfo with an array of TdxFormulaInfo. Each is written under Jce tags 1 and 2 only
 * when non-null, and each is decoded through a static template instance.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 个股计算信息
 */
public final class StockCalcInfo extends JceStruct {
    public StockInfo stockInfo = null;
    /**
     * Null is allowed; writeTo then leaves tag 2 out.
     */
    public TdxFormulaInfo[] vFormula = null;

    /**
     * Template telling read to decode tag 1 as a StockInfo.
     */
    static StockInfo cache_stockInfo;

    static {
        cache_stockInfo = new StockInfo();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        if (stockInfo != null) {
            jceOutputStream.write(stockInfo, 1);
        }

        if (vFormula != null) {
            jceOutputStream.write(vFormula, 2);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stockInfo = ((StockInfo) jceInputStream.read(cache_stockInfo, 1, false));
        // cache_vFormula is declared at the end of the class, but its static block runs during
        // class initialization, before any readFrom call can use it.
        this.vFormula = ((TdxFormulaInfo[]) jceInputStream.read(cache_vFormula, 2, false));

        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Keeps both references as given.
     */
    public StockCalcInfo(StockInfo stockInfo, TdxFormulaInfo[] tdxFormulaInfo) {
        super();
        this.stockInfo = stockInfo;
        this.vFormula = tdxFormulaInfo;
    }

    public StockCalcInfo() {
    }

    static TdxFormulaInfo[] cache_vFormula;

    static {
        cache_vFormula = new TdxFormulaInfo[1];
        cache_vFormula[0] = new TdxFormulaInfo();
    }
}
