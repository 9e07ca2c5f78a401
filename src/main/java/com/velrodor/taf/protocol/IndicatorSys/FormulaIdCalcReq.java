/*
 * Asks for a calculation of one formula for a single stock. The layout matches the array-based
 * request at tags 1 to 12, except that tag 2 holds one StockInfo struct rather than an array.
 * readFrom fills each field from its tag, using the static prototypes for the nested struct and
 * the map, and writeTo writes the same tags in order. The int, short and boolean fields are always
 * written; stock, strUser and mapParam are skipped when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class FormulaIdCalcReq extends JceStruct {

    // prototypes the input stream uses to decode the nested fields
    static StockInfo cache_stock;
    static int cache_emQXMode;
    /**
     * The map is seeded in the static block with one String key and a Double value, so decoding
     * tag 12 has key and value prototypes.
     */
    static Map<String, Double> cache_mapParam;

    public int nformulaId = 0;
    public StockInfo stock = null;
    public String strUser = "";
    public short nPeriodType = 0;
    public int nRTMinStartDate = 0;
    public int nRTMinDayNum = 0;
    public int nStartDate = 0;
    public int nEndDate = 0;
    public int nKLineNum = 0;
    /**
     * true by default, so tag 10 carries true unless the constructor or readFrom replaces it.
     */
    public boolean bClearFormulaData = true;
    /**
     * Starts at 1 rather than 0.
     */
    public int emQXMode = 1;
    public Map<String, Double> mapParam = null;
    /**
     * With this constructor, writeTo emits tags 1 and 3 to 11 only. stock and mapParam are null
     * and are skipped; strUser is non-null and is written.
     */
    public FormulaIdCalcReq() {

    }

    /**
     * Parameters are in tag order from 1 to 12. stock and mapParam are kept by reference, so the
     * caller's later edits to them reach the next writeTo.
     */
    public FormulaIdCalcReq(int nformulaId
            , StockInfo stock
            , String strUser
            , short nPeriodType
            , int nRTMinStartDate
            , int nRTMinDayNum
            , int nStartDate
            , int nEndDate
            , int nKLineNum
            , boolean bClearFormulaData
            , int emQXMode
            , Map<String, Double> mapParam) {
        this.nformulaId = nformulaId;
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
    public void display(StringBuilder display, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        nformulaId = jceInputStream.read(nformulaId, 1, false);
        // A single struct at tag 2, decoded against the one StockInfo prototype built in the
        // static block.
        stock = (StockInfo)jceInputStream.read(cache_stock, 2, false);
        strUser = jceInputStream.readString(3, false);
        nPeriodType = jceInputStream.read(nPeriodType, 4, false);
        nRTMinStartDate = jceInputStream.read(nRTMinStartDate, 5, false);
        nRTMinDayNum = jceInputStream.read(nRTMinDayNum, 6, false);
        nStartDate = jceInputStream.read(nStartDate, 7, false);
        nEndDate = jceInputStream.read(nEndDate, 8, false);
        nKLineNum = jceInputStream.read(nKLineNum, 9, false);
        bClearFormulaData = jceInputStream.read(bClearFormulaData, 10, false);
        emQXMode = jceInputStream.read(emQXMode, 11, false);
        // the Object cast selects the generic overload
        mapParam = (Map)jceInputStream.read((Object) cache_mapParam, 12, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Applied before the first field, so every value that follows, including the map's Double
        // entries, uses the precision decoded by the last readFrom.
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(nformulaId, 1);
        if (null != stock) {
            jceOutputStream.write(stock, 2);
        }

        if (null != strUser) {
            jceOutputStream.write(strUser, 3);
        }
        jceOutputStream.write(nPeriodType, 4);
        jceOutputStream.write(nRTMinStartDate, 5);
        jceOutputStream.write(nRTMinDayNum, 6);
        jceOutputStream.write(nStartDate, 7);
        jceOutputStream.write(nEndDate, 8);
        jceOutputStream.write(nKLineNum, 9);
        jceOutputStream.write(bClearFormulaData, 10);
        jceOutputStream.write(emQXMode, 11);
        if (null != mapParam) {
            jceOutputStream.write(mapParam, 12);
        }

        // Reached only after tag 12; any new field must be written above this line with a matching
        // read in readFrom.
        jceOutputStream.endWrite();
    }

    static {
        cache_stock = new StockInfo();
        cache_emQXMode = 0;
        cache_mapParam = new HashMap();
        cache_mapParam.put("", 0.);
    }
}
