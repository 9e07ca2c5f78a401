/*
 * Asks for a calculation of one formula, chosen by the int nformulaId, over an array of StockInfo.
 * The request also carries a user string, a short and five ints (tags 4 to 9), a boolean at tag
 * 10, emQXMode at tag 11 and a String-to-Double map at tag 12. readFrom decodes each tag into its
 * field, taking the array and map element types from the static prototypes, and writeTo emits the
 * same tags in order. Primitives are always written; vStock, strUser and mapParam are left out
 * when null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class FormulaIdAndStocksCalcReq extends JceStruct {

    // prototypes the input stream uses to decode the nested fields
    static StockInfo[] cache_vStock;
    static int cache_emQXMode;
    /**
     * The static block gives this map one String key with a Double value, so the stream has key
     * and value prototypes when it decodes tag 12.
     */
    static Map<String, Double> cache_mapParam;

    public int nformulaId = 0;
    public StockInfo[] vStock = null;
    public String strUser = "";
    public short nPeriodType = 0;
    public int nRTMinStartDate = 0;
    public int nRTMinDayNum = 0;
    public int nStartDate = 0;
    public int nEndDate = 0;
    public int nKLineNum = 0;
    /**
     * Defaults to true, so a default instance writes true at tag 10.
     */
    public boolean bClearFormulaData = true;
    /**
     * Defaults to 1, not 0; the constructor and readFrom can replace it.
     */
    public int emQXMode = 1;
    public Map<String, Double> mapParam = null;
    /**
     * A default instance writes tags 1 and 3 to 11. vStock and mapParam start null and are
     * skipped, while strUser starts non-null and is written.
     */
    public FormulaIdAndStocksCalcReq() {

    }

    /**
     * Arguments follow tag order from 1 to 12. vStock and mapParam are stored by reference, so
     * later changes to the caller's array or map show up in the next writeTo.
     */
    public FormulaIdAndStocksCalcReq(int nformulaId
            , StockInfo[] vStock
            , String strUser
            , short nPeriodType
            , int nRTMinStartDate
            , int nRTMinDayNum
            , int nStartDate
            , int nEndDate
            , int nKLineNum
            ,boolean bClearFormulaData
            , int emQXMode
            , Map<String, Double> mapParam) {
        this.nformulaId = nformulaId;
        this.vStock = vStock;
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
        // Decoded through the one-element prototype array, whose single StockInfo gives the stream
        // the element type.
        vStock = (StockInfo[])jceInputStream.read(cache_vStock, 2, false);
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
        // Precision from the last readFrom is applied before tag 1, so it also covers the Double
        // values written inside the map at tag 12.
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(nformulaId, 1);
        if (null != vStock) {
            jceOutputStream.write(vStock, 2);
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

        jceOutputStream.endWrite();
    }

    static {
        cache_vStock = new StockInfo[1];
        cache_vStock[0] = new StockInfo();
        cache_emQXMode = 0;
        cache_mapParam = new HashMap();
        cache_mapParam.put("", 0.);
    }
}
