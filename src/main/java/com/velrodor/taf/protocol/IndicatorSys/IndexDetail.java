/*
 * Describes one indicator entry with an id, several strings, a period type, a category and a list
 * of IndexParam, and converts it to and from the JceStruct stream as tags 1 to 8. The ints are
 * always written. The strings and the array are written only when they are not null. IndexParam
 * elements are encoded as nested structs inside tag 8.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexDetail extends JceStruct {
    static int cache_eCategory;
    static int cache_ePeriodType;
    public int id = 0;
    public String sCode = "";
    public String sName = "";
    public String sContent = "";
    public String sPwd = "";
    /**
     * These defaults of 7 and 3 survive readFrom when tags 6 and 7 are missing, because each read
     * gets the current value as its fallback.
     */
    public int ePeriodType = 7;
    public int eCategory = 3;
    /**
     * One-element prototype that tells the decoder to build IndexParam elements for tag 8.
     */
    static IndexParam[] cache_vIndexParam;
    public IndexParam[] vIndexParam = null;

    public IndexDetail() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        // The reads run in tag order 1 to 8, the same order writeTo uses.
        this.id = is.read(this.id, 1, false);
        this.sCode = is.readString(2, false);
        this.sName = is.readString(3, false);
        this.sContent = is.readString(4, false);
        this.sPwd = is.readString(5, false);
        this.ePeriodType = is.read(this.ePeriodType, 6, false);
        this.eCategory = is.read(this.eCategory, 7, false);
        this.vIndexParam = (IndexParam[]) is.read(cache_vIndexParam, 8, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.id, 1);
        // Each null string is left out rather than written, so its tag is missing on the peer's
        // side.
        if (this.sCode != null) {
            os.write(this.sCode, 2);
        }

        if (this.sName != null) {
            os.write(this.sName, 3);
        }

        if (this.sContent != null) {
            os.write(this.sContent, 4);
        }

        if (this.sPwd != null) {
            os.write(this.sPwd, 5);
        }

        os.write(this.ePeriodType, 6);
        os.write(this.eCategory, 7);
        if (this.vIndexParam != null) {
            os.write(this.vIndexParam, 8);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    /**
     * Stores the given string and array references as they are, so changes the caller makes to the
     * array later show up in this object.
     */
    public IndexDetail(int id, String sCode, String sName, String sContent, String sPwd, int ePeriodType,
            int eCategory, IndexParam[] vIndexParam) {
        this.id = id;
        this.sCode = sCode;
        this.sName = sName;
        this.sContent = sContent;
        this.sPwd = sPwd;
        this.ePeriodType = ePeriodType;
        this.eCategory = eCategory;
        this.vIndexParam = vIndexParam;
    }

    static {
        cache_vIndexParam = new IndexParam[1];
        cache_vIndexParam[0] = new IndexParam();
    }
}
