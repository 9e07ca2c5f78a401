/*
 * Describes one entry: market, code, name, a string list, a type value, an extended name, a second
 * string list, a subtype and an extended code, under tags 0 to 8. writeTo always writes the
 * market, type and subtype, and skips null strings and arrays. readFrom treats every tag as
 * optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SuggestStock extends JceStruct {
    /**
     * The two String[] templates give the reader the element type for tags 3 and 6.
     */
    static String[] cache_vPinYin;
    static int cache_eType;
    static String[] cache_vPinYinEx;

    public short shtMarket = 0;
    public String sCode = "";
    public String sName = "";
    public String[] vPinYin = null;
    public int eType = 0;
    public String sNameEx = "";
    public String[] vPinYinEx = null;
    public short shtSubType = 0;
    public String sCodeEx = "";

    @Override
    public void writeTo(JceOutputStream out) {
        out.beginWrite(this._jce_double_precision_);
        out.write(this.shtMarket, 0);
        if (null != this.sCode) {
            out.write(this.sCode, 1);
        }

        if (null != this.sName) {
            out.write(this.sName, 2);
        }

        if (null != this.vPinYin) {
            out.write(this.vPinYin, 3);
        }

        out.write(this.eType, 4);
        // This field defaults to an empty string, as sCodeEx does, so both reach the stream unless
        // a caller sets them to null, in which case tag 5 or tag 8 is left out.
        if (null != this.sNameEx) {
            out.write(this.sNameEx, 5);
        }

        if (null != this.vPinYinEx) {
            out.write(this.vPinYinEx, 6);
        }

        out.write(this.shtSubType, 7);
        if (null != this.sCodeEx) {
            out.write(this.sCodeEx, 8);
        }

        out.endWrite();
    }

    @Override
    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.shtMarket = in.read(this.shtMarket, 0, false);
        this.sCode = in.readString(1, false);
        this.sName = in.readString(2, false);
        // Read results are assigned straight to the fields, so an instance reused across several
        // readFrom calls keeps only the latest payload's lists.
        this.vPinYin = in.read(cache_vPinYin, 3, false);
        this.eType = in.read(this.eType, 4, false);
        this.sNameEx = in.readString(5, false);
        this.vPinYinEx = in.read(cache_vPinYinEx, 6, false);
        this.shtSubType = in.read(this.shtSubType, 7, false);
        this.sCodeEx = in.readString(8, false);
        this._jce_double_precision_ = in.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int level) {

    }

    public SuggestStock() {
    }

    public SuggestStock(short shtMarket, String sCode, String sName, String[] vPinYin, int eType, String sNameEx, String[] vPinYinEx, short shtSubType, String sCodeEx) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.vPinYin = vPinYin;
        this.eType = eType;
        this.sNameEx = sNameEx;
        this.vPinYinEx = vPinYinEx;
        this.shtSubType = shtSubType;
        this.sCodeEx = sCodeEx;
    }

    static {
        cache_vPinYin = new String[]{""};
        cache_eType = 0;
        cache_vPinYinEx = new String[]{""};
    }
}
