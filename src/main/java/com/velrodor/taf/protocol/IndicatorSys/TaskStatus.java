/*
 * Pairs a FormulaInfo under tag 1 with an int status under tag 2 for JceStruct serialization. The
 * status is always written; the formula info is written only when non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class TaskStatus extends JceStruct {

    static FormulaInfo cache_formulaInfo = new FormulaInfo();

    static int cache_eStatus = 0;

    public FormulaInfo formulaInfo = null;

    public int eStatus = 0;

    public TaskStatus() {
    }

    @Override
    public void readFrom(JceInputStream iS) {
        iS.b();
        formulaInfo = (FormulaInfo) iS.read(cache_formulaInfo, 1, false);
        // eStatus is read as a plain int with its current value passed in, so it holds whatever
        // int the sender wrote.
        eStatus = iS.read(eStatus, 2, false);
        _jce_double_precision_ = iS.a();

    }

    @Override
    public void writeTo(JceOutputStream oS) {
        oS.a(_jce_double_precision_);
        if (formulaInfo != null) {
            oS.write(formulaInfo, 1);
        }
        oS.write(eStatus, 2);
        oS.c();

    }

    /**
     * formulaInfo is kept by reference and may be null.
     */
    public TaskStatus(FormulaInfo formulaInfo, int eStatus) {
        super();
        this.formulaInfo = formulaInfo;
        this.eStatus = eStatus;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
