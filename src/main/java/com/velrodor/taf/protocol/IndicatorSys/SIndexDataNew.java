/*
 * Record that pairs market, code, date, time and name with two string-keyed maps, one of doubles
 * and one of strings, encoded under Jce tags 1 to 7. Reference fields are written only when
 * non-null, and every tag is read with the false flag. readFrom decodes the maps through static
 * one-entry templates whose sole entry only supplies the key and value types.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SIndexDataNew extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public int iDate = 0;
    /**
     * Named numeric values keyed by string; when this is null, tag 4 is left out of the stream.
     */
    public Map<String, Double> mField = null;
    public int iTime = 0;
    public String sName = "";
    public Map<String, String> mTagField = null;

    /**
     * Template for tag 4: its single entry, an empty key mapped to 0.0, exists so read can see
     * both the key type and the value type.
     */
    static Map<String, Double> cache_mField;

    static {
        cache_mField = new HashMap<String, Double>();
        Double double1 = 0.0d;
        cache_mField.put("", double1);
    }

    /**
     * Same template pattern for tag 7, with String values.
     */
    static Map<String, String> cache_mTagField;

    static {
        cache_mTagField = new HashMap<String, String>();
        String s1 = "";
        cache_mTagField.put("", s1);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        jceOutputStream.write(this.shtMarket, 1);
        if (sCode != null) {
            jceOutputStream.write(this.sCode, 2);
        }
        jceOutputStream.write(this.iDate, 3);
        if (null != this.mField) {
            jceOutputStream.write(this.mField, 4);
        }

        jceOutputStream.write(this.iTime, 5);
        if (sName != null) {
            jceOutputStream.write(this.sName, 6);
        }
        if (null != this.mTagField) {
            jceOutputStream.write(this.mTagField, 7);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.iDate = jceInputStream.read(this.iDate, 3, false);
        // The raw Map cast is unchecked, so the element types rest entirely on the template map
        // passed in.
        this.mField = (Map) jceInputStream.read((Object) cache_mField, 4, false);

        this.iTime = jceInputStream.read(this.iTime, 5, false);
        this.sName = jceInputStream.readString(6, false);
        this.mTagField = (Map) jceInputStream.read((Object) cache_mTagField, 7, false);

        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {

    }

    /**
     * Keeps both map references exactly as given.
     */
    public SIndexDataNew(short shtMarket, String sCode, int iDate, Map<String, Double> mField, int iTime, String sName, Map<String, String> mTagField) {
        super();
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iDate = iDate;
        this.mField = mField;
        this.iTime = iTime;
        this.sName = sName;
        this.mTagField = mTagField;
    }

    public SIndexDataNew() {
    }
}
