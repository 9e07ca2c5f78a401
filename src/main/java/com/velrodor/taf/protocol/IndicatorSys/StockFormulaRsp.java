/*
 * Wraps one IndicatorSet array under tag 1 for JceStruct reading and writing. It uses the same
 * fixed order as the other structs in this package: a stream call first, then the tagged field,
 * then the precision value.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class StockFormulaRsp extends JceStruct {

    /**
     * The static block below fills this with a one-element array holding a default IndicatorSet.
     * It is passed to read for tag 1, and the decoded result is cast back to IndicatorSet[].
     */
    static IndicatorSet[] cache_vecIndicatorSet;

    static {
        cache_vecIndicatorSet = new IndicatorSet[1];
        cache_vecIndicatorSet[0] = new IndicatorSet();
    }

    public IndicatorSet[] vecIndicatorSet = null;

    public StockFormulaRsp() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        vecIndicatorSet = (IndicatorSet[]) iS.read(cache_vecIndicatorSet, 1, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        // When vecIndicatorSet is null, no tag 1 entry is written at all.
        if (vecIndicatorSet != null) {
            oS.write(vecIndicatorSet, 1);
        }
        oS.c();

    }

    public StockFormulaRsp(IndicatorSet[] vecIndicatorSet) {
        super();
        this.vecIndicatorSet = vecIndicatorSet;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
