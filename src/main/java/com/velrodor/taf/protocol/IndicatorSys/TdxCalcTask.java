/*
 * Wraps an array of FormulaCalcInfo under tag 1 for JceStruct serialization. readFrom reads it
 * after iS.b(), and writeTo writes it between oS.a and oS.c().
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class TdxCalcTask extends JceStruct {

    /**
     * A static one-element array holding a default FormulaCalcInfo. It is shared by every instance
     * and passed to read for tag 1, with the result cast back.
     */
    static FormulaCalcInfo[] cache_vFormulas;

    static {
        cache_vFormulas = new FormulaCalcInfo[1];
        cache_vFormulas[0] = new FormulaCalcInfo();
    }

    public FormulaCalcInfo[] vFormulas = null;

    public TdxCalcTask() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        vFormulas = (FormulaCalcInfo[]) iS.read(cache_vFormulas, 1, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        // A null array writes no tag 1.
        if (vFormulas != null) {
            oS.write(vFormulas, 1);
        }
        oS.c();

    }

    public TdxCalcTask(FormulaCalcInfo[] vFormulas) {
        super();
        this.vFormulas = vFormulas;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
