/*
 * Carries a request to calculate a formula given as source text for one stock. It also holds
 * period, date-range and option fields, plus a map of named numeric parameters. It uses JCE tags 1
 * to 12, all optional on read. Compared with FormulaInfoCalcReq, each tag shifts down by one
 * because there is no nSet field, and tag 12 holds mapParam, so code handling either struct must
 * use that struct's own numbering. writeTo skips strSrc, stock, strUser and mapParam when they are
 * null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class FormulaSrcCalcReq extends JceStruct {

    public FormulaSrcCalcReq() {
    }

    public String strSrc = "";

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

    public Map<String, Double> mapParam = null;

    /**
     * Keeps the given map and stock references without copying them. Later changes to those
     * objects show up in what writeTo sends.
     */
    public FormulaSrcCalcReq(String strSrc, StockInfo stock, String strUser, short nPeriodType, int nRTMinStartDate, int nRTMinDayNum, int nStartDate, int nEndDate, int nKLineNum, boolean bClearFormulaData, int emQXMode, Map<String, Double> mapParam) {
        this.strSrc = strSrc;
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
        this.mapParam = mapParam;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        strSrc = _is.readString(1, false);
        stock = (StockInfo) _is.read(cache_stock, 2, false);
        strUser = _is.readString(3, false);
        // Primitive reads pass the current field value as the fallback. A missing tag therefore
        // keeps defaults such as bClearFormulaData true and emQXMode 1 on a fresh object.
        nPeriodType = _is.read(nPeriodType, 4, false);
        nRTMinStartDate = _is.read(nRTMinStartDate, 5, false);
        nRTMinDayNum = _is.read(nRTMinDayNum, 6, false);
        nStartDate = _is.read(nStartDate, 7, false);
        nEndDate = _is.read(nEndDate, 8, false);
        nKLineNum = _is.read(nKLineNum, 9, false);
        bClearFormulaData = _is.read(bClearFormulaData, 10, false);
        emQXMode = _is.read(emQXMode, 11, false);
        // The map read uses cache_mapParam as a template for its String key and Double value
        // types. Casting to Object selects the generic read overload, and the result is cast back
        // to the map type.
        mapParam = (Map<String, Double>) _is.read((Object) cache_mapParam, 12, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (strSrc != null) {
            _os.write(strSrc, 1);
        }
        if (stock != null) {
            _os.write(stock, 2);
        }
        if (strUser != null) {
            _os.write(strUser, 3);
        }
        _os.write(nPeriodType, 4);
        _os.write(nRTMinStartDate, 5);
        _os.write(nRTMinDayNum, 6);
        _os.write(nStartDate, 7);
        _os.write(nEndDate, 8);
        _os.write(nKLineNum, 9);
        _os.write(bClearFormulaData, 10);
        _os.write(emQXMode, 11);
        // A null map is left out, so the reader sees tag 12 absent.
        if (mapParam != null) {
            _os.write(mapParam, 12);
        }
        _os.endWrite();
    }

    static StockInfo cache_stock = new StockInfo();

    static int cache_emQXMode = 0;

    /**
     * A template map with one sample entry whose Double value gives the decoder its value type. It
     * is static and shared, so changing it affects every decode.
     */
    static Map<String, Double> cache_mapParam;
    static {
        cache_mapParam = new HashMap<>();
        Double defaultValue = 0.0D;
        cache_mapParam.put("", defaultValue);
    }

}
