/*
 * Describes one reset request. It holds a formula id and a reset type, both required, plus an
 * optional start and end date. The four fields use tags 1 to 4, and instances sit inside the array
 * of FormulaResetCalcStatusReq.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaResetCalcStatusReqInfo extends JceStruct {

    public FormulaResetCalcStatusReqInfo() {
    }

    public int nformulaId = 0;

    public int emResetType = 0;

    public int nStartDate = 0;

    public int nEndDate = 0;

    public FormulaResetCalcStatusReqInfo(int nformulaId, int emResetType, int nStartDate, int nEndDate) {
        this.nformulaId = nformulaId;
        this.emResetType = emResetType;
        this.nStartDate = nStartDate;
        this.nEndDate = nEndDate;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // Tags 1 and 2 are required, so a stream missing either one fails to decode. Tags 3 and 4
        // fall back to the current values, which are 0 on a fresh object.
        nformulaId = _is.read(nformulaId, 1, true);
        emResetType = _is.read(emResetType, 2, true);
        nStartDate = _is.read(nStartDate, 3, false);
        nEndDate = _is.read(nEndDate, 4, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // All four fields are primitives, so each tag is always written.
        _os.write(nformulaId, 1);
        _os.write(emResetType, 2);
        _os.write(nStartDate, 3);
        _os.write(nEndDate, 4);
        _os.endWrite();
    }

    static int cache_emResetType;

}
