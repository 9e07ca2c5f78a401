/*
 * Carries a request to calculate a stored formula, chosen by its code, for one stock over a period
 * and date range, encoded as a JCE struct with tags 1 to 12. writeTo emits each field under its
 * tag and readFrom reads them back by the same tags, so the two methods must change together.
 * Every tag is optional on read: a missing primitive tag keeps the value passed in, which is the
 * field's current value. Reference fields are left out of the output when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaInfoCalcReq extends JceStruct {

    public FormulaInfoCalcReq() {
    }

    public int nSet = 0;

    public String strFormulaCode = "";

    public StockInfo stock = null;

    public String strUser = "";

    public short nPeriodType = 0;

    public int nRTMinStartDate = 0;

    public int nRTMinDayNum = 0;

    public int nStartDate = 0;

    public int nEndDate = 0;

    public int nKLineNum = 0;

    public boolean bClearFormulaData = true;

    public int emQXMode = 1;

    /**
     * Stores every argument as given, without copying the stock reference. A null strFormulaCode,
     * stock or strUser leaves its tag out of writeTo.
     */
    public FormulaInfoCalcReq(int nSet, String strFormulaCode, StockInfo stock, String strUser, short nPeriodType, int nRTMinStartDate, int nRTMinDayNum, int nStartDate, int nEndDate, int nKLineNum, boolean bClearFormulaData, int emQXMode) {
        this.nSet = nSet;
        this.strFormulaCode = strFormulaCode;
        this.stock = stock;
        this.strUser = strUser;
        this.nPeriodType = nPeriodType;
        this.nRTMinStartDate = nRTMinStartDate;
        this.nRTMinDayNum = nRTMinDayNum;
        this.nStartDate = nStartDate;
        this.nEndDate = nEndDate;
        this.nKLineNum = nKLineNum;
        this.bClearFormulaData = bClearFormulaData;
        this.emQXMode = emQXMode;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        nSet = _is.read(nSet, 1, false);
        strFormulaCode = _is.readString(2, false);
        // cache_stock is a shared prototype that tells the stream which struct type to decode tag
        // 3 into. The result is cast back to StockInfo.
        stock = (StockInfo) _is.read(cache_stock, 3, false);
        strUser = _is.readString(4, false);
        nPeriodType = _is.read(nPeriodType, 5, false);
        nRTMinStartDate = _is.read(nRTMinStartDate, 6, false);
        nRTMinDayNum = _is.read(nRTMinDayNum, 7, false);
        nStartDate = _is.read(nStartDate, 8, false);
        nEndDate = _is.read(nEndDate, 9, false);
        nKLineNum = _is.read(nKLineNum, 10, false);
        bClearFormulaData = _is.read(bClearFormulaData, 11, false);
        emQXMode = _is.read(emQXMode, 12, false);
        // Saves the stream's double precision setting so a later writeTo on this object applies
        // the same one.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(nSet, 1);
        // Null references are omitted rather than written, so a reader finds the tag absent and
        // falls back to its default.
        if (strFormulaCode != null) {
            _os.write(strFormulaCode, 2);
        }
        if (stock != null) {
            _os.write(stock, 3);
        }
        if (strUser != null) {
            _os.write(strUser, 4);
        }
        _os.write(nPeriodType, 5);
        _os.write(nRTMinStartDate, 6);
        _os.write(nRTMinDayNum, 7);
        _os.write(nStartDate, 8);
        _os.write(nEndDate, 9);
        _os.write(nKLineNum, 10);
        _os.write(bClearFormulaData, 11);
        _os.write(emQXMode, 12);
        _os.endWrite();
    }

    /**
     * Static and shared by every instance as the decode template for tag 3, so changing it would
     * affect every readFrom.
     */
    static StockInfo cache_stock = new StockInfo();

    static int cache_emQXMode = 0;

}
