/*
 * Holds static reference data for one security: market, code, name, type, nine double figures
 * under tags 4 to 12, three byte flags, a target value, a tag list, an IPO date and one more
 * double. writeTo emits tags 0 to 19 in order and skips the code, name and tag list when they are
 * null. readFrom reads every tag as optional, so a peer may send any subset; a missing primitive
 * tag leaves that field's current value in place.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockStaticData extends JceStruct {
    static int cache_eTarget;
    /**
     * Template for decoding tag 17. It is a one-element array, filled in the static block at the
     * end of the class, that tells the reader which element type to build.
     */
    static TagInfo[] cache_vTags;

    public short shtMarket = 0;
    public String sCode = "";
    public String sName = "";
    public short shtType = 0;
    public double dLtg = 0.0D;
    public double dZgb = 0.0D;
    public double dJzc = 0.0D;
    public double dNetValue = 0.0D;
    public double dDTSY = 0.0D;
    public double d5SumVol = 0.0D;
    public double dZTPrice = 0.0D;
    public double dDTPrice = 0.0D;
    public double dPreClose = 0.0D;
    public byte bMarginMark = 0;
    public byte bSecuritiesMark = 0;
    public byte cCoinType = 0;
    public int eTarget = 0;
    public TagInfo[] vTags = null;
    public int iIPODate = 0;
    public double dFXJ = 0.0D;

    @Override
    public void writeTo(JceOutputStream out) {
        out.beginWrite(this._jce_double_precision_);
        out.write(this.shtMarket, 0);
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output. The fields default to empty strings, so this happens only when a caller or the
        // constructor sets null.
        if (null != this.sCode) {
            out.write(this.sCode, 1);
        }

        if (null != this.sName) {
            out.write(this.sName, 2);
        }

        out.write(this.shtType, 3);
        out.write(this.dLtg, 4);
        out.write(this.dZgb, 5);
        out.write(this.dJzc, 6);
        out.write(this.dNetValue, 7);
        out.write(this.dDTSY, 8);
        out.write(this.d5SumVol, 9);
        out.write(this.dZTPrice, 10);
        out.write(this.dDTPrice, 11);
        out.write(this.dPreClose, 12);
        out.write(this.bMarginMark, 13);
        out.write(this.bSecuritiesMark, 14);
        out.write(this.cCoinType, 15);
        out.write(this.eTarget, 16);
        if (null != this.vTags) {
            out.write(this.vTags, 17);
        }

        out.write(this.iIPODate, 18);
        out.write(this.dFXJ, 19);
        out.endWrite();
    }

    @Override
    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.shtMarket = in.read(this.shtMarket, 0, false);
        // readString takes no fallback argument, unlike the primitive reads around it, which pass
        // the field's current value to keep when the tag is missing.
        this.sCode = in.readString(1, false);
        this.sName = in.readString(2, false);
        this.shtType = in.read(this.shtType, 3, false);
        this.dLtg = in.read(this.dLtg, 4, false);
        this.dZgb = in.read(this.dZgb, 5, false);
        this.dJzc = in.read(this.dJzc, 6, false);
        this.dNetValue = in.read(this.dNetValue, 7, false);
        this.dDTSY = in.read(this.dDTSY, 8, false);
        this.d5SumVol = in.read(this.d5SumVol, 9, false);
        this.dZTPrice = in.read(this.dZTPrice, 10, false);
        this.dDTPrice = in.read(this.dDTPrice, 11, false);
        this.dPreClose = in.read(this.dPreClose, 12, false);
        this.bMarginMark = in.read(this.bMarginMark, 13, false);
        this.bSecuritiesMark = in.read(this.bSecuritiesMark, 14, false);
        this.cCoinType = in.read(this.cCoinType, 15, false);
        this.eTarget = in.read(this.eTarget, 16, false);
        // The result of the array read is assigned to vTags as a whole rather than merged into an
        // existing array; the cast fixes its type to TagInfo[].
        this.vTags = (TagInfo[])in.read(cache_vTags, 17, false);
        this.iIPODate = in.read(this.iIPODate, 18, false);
        this.dFXJ = in.read(this.dFXJ, 19, false);
        this._jce_double_precision_ = in.getDoublePrecision();
    }


    @Override
    public void display(StringBuilder builder, int level) {
    }

    public StockStaticData() {
    }

    public StockStaticData(short shtMarket, String sCode, String sName, short shtType, double dLtg, double dZgb, double dJzc, double dNetValue, double dDTSY, double d5SumVol, double dZTPrice, double dDTPrice, double dPreClose, byte bMarginMark, byte bSecuritiesMark, byte cCoinType, int eTarget, TagInfo[] vTags, int iIPODate, double dFXJ) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.shtType = shtType;
        this.dLtg = dLtg;
        this.dZgb = dZgb;
        this.dJzc = dJzc;
        this.dNetValue = dNetValue;
        this.dDTSY = dDTSY;
        this.d5SumVol = d5SumVol;
        this.dZTPrice = dZTPrice;
        this.dDTPrice = dDTPrice;
        this.dPreClose = dPreClose;
        this.bMarginMark = bMarginMark;
        this.bSecuritiesMark = bSecuritiesMark;
        this.cCoinType = cCoinType;
        this.eTarget = eTarget;
        this.vTags = vTags;
        this.iIPODate = iIPODate;
        this.dFXJ = dFXJ;
    }

    static {
        // Static initializers run when the class is initialized, before any readFrom call, so
        // cache_vTags is ready for tag 17 even though its declaration gives it no value.
        cache_vTags = new TagInfo[]{new TagInfo()};
    }
}
