/*
 * Holds a market int, a code string and four int arrays. It moves them to and from the JCE stream
 * under tags 0 to 5. readFrom and writeTo handle the fields in the same tag order, and neither
 * treats any tag as required.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockZDTHisDate extends JceStruct {
    /**
     * The four static one-element arrays are passed to read as templates for the int array type;
     * each field gets what read returns, not the template itself.
     */
    static int[] cache_setZtDays = new int[1];
    static int[] cache_setOneZtDays;
    static int[] cache_setDtDays;
    static int[] cache_setOneDtDays;
    public int market = 0;
    public String sCode = "";
    public int[] setZtDays = null;
    public int[] setOneZtDays = null;
    public int[] setDtDays = null;
    public int[] setOneDtDays = null;

    static {
        // Fills each template with one zero element, so every one has an element to read the
        // element type from.
        cache_setZtDays[0] = 0;
        cache_setOneZtDays = new int[1];
        cache_setOneZtDays[0] = 0;
        cache_setDtDays = new int[1];
        cache_setDtDays[0] = 0;
        cache_setOneDtDays = new int[1];
        cache_setOneDtDays[0] = 0;
    }

    public StockZDTHisDate() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Each read passes false as its third argument, so every tag from 0 to 5 is marked
        // optional.
        this.market = jceInputStream.read(this.market, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.setZtDays = jceInputStream.read(cache_setZtDays, 2, false);
        this.setOneZtDays = jceInputStream.read(cache_setOneZtDays, 3, false);
        this.setDtDays = jceInputStream.read(cache_setDtDays, 4, false);
        this.setOneDtDays = jceInputStream.read(cache_setOneDtDays, 5, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // market is a primitive and is always written, while the string and the arrays below are
        // written only when non-null, so null fields leave their tags out of the output.
        jceOutputStream.write(this.market, 0);
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 1);
        }
        if (this.setZtDays != null) {
            jceOutputStream.write(this.setZtDays, 2);
        }
        if (this.setOneZtDays != null) {
            jceOutputStream.write(this.setOneZtDays, 3);
        }
        if (this.setDtDays != null) {
            jceOutputStream.write(this.setDtDays, 4);
        }
        if (this.setOneDtDays != null) {
            jceOutputStream.write(this.setOneDtDays, 5);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    /**
     * Stores the passed arrays as they are, without copying them, so the caller and this struct
     * share them.
     */
    public StockZDTHisDate(int market, String sCode, int[] setZtDays, int[] setOneZtDays, int[] setDtDays, int[] setOneDtDays) {
        this.market = market;
        this.sCode = sCode;
        this.setZtDays = setZtDays;
        this.setOneZtDays = setOneZtDays;
        this.setDtDays = setDtDays;
        this.setOneDtDays = setOneDtDays;
    }
}
