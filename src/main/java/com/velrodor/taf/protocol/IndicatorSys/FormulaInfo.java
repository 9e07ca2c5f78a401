/*
 * Describes one formula as an int id, three strings and three int codes, at tags 1 to 7 in
 * declaration order. readFrom decodes each tag, and writeTo emits them in the same order, skipping
 * any string that is null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class FormulaInfo extends JceStruct {

    static int cache_eType;
    static int cache_ePeriodType;
    static int cache_eCategory;

    public int id = 0;
    public String sName = "";
    public String sUserTag = "";
    public String sContent = "";
    /**
     * eType defaults to 1 while ePeriodType and eCategory default to 0, so a default instance
     * writes 1, 0 and 0 at tags 5 to 7.
     */
    public int eType = 1;
    public int ePeriodType = 0;
    public int eCategory = 0;
    /**
     * All three strings start non-null, so a default instance writes every tag from 1 to 7.
     */
    public FormulaInfo() {

    }

    /**
     * Parameters follow tag order; passing null for a string drops that string's tag from the next
     * writeTo.
     */
    public FormulaInfo(int id
            , String sName
            , String sUserTag
            , String sContent
            , int eType
            , int ePeriodType
            , int eCategory) {
        this.id = id;
        this.sName = sName;
        this.sUserTag = sUserTag;
        this.sContent = sContent;
        this.eType = eType;
        this.ePeriodType = ePeriodType;
        this.eCategory = eCategory;
    }

    @Override
    public void display(StringBuilder display, int level) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The tags here must match writeTo one for one; the precision setting is read last, after
        // tag 7.
        id = jceInputStream.read(id, 1, false);
        sName = jceInputStream.readString(2, false);
        sUserTag = jceInputStream.readString(3, false);
        sContent = jceInputStream.readString(4, false);
        eType = jceInputStream.read(eType, 5, false);
        ePeriodType = jceInputStream.read(ePeriodType, 6, false);
        eCategory = jceInputStream.read(eCategory, 7, false);
        _jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(id, 1);
        if (null != sName) {
            jceOutputStream.write(sName, 2);
        }

        if (null != sUserTag) {
            jceOutputStream.write(sUserTag, 3);
        }

        if (null != sContent) {
            jceOutputStream.write(sContent, 4);
        }
        jceOutputStream.write(eType, 5);
        jceOutputStream.write(ePeriodType, 6);
        jceOutputStream.write(eCategory, 7);

        jceOutputStream.endWrite();
    }
}
