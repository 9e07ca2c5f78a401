/*
 * One point of a series: an int date plus a numeric and a textual value, written under Jce tags 1
 * to 3 and read back from the same tags.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * @ClassName: SeriesIndexFieldValue
 * @Description: 系列指标点值
 */

public final class SeriesIndexFieldValue extends JceStruct {
    public int date = 0;
    public double dValue = 0;
    /**
     * The only field that can be skipped on write: a null sValue leaves tag 3 out, while date and
     * dValue are always written.
     */
    public String sValue = "";

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.beginWrite(_jce_double_precision_);
        jceOutputStream.write(this.date, 1);
        jceOutputStream.write(this.dValue, 2);
        if (sValue != null) {
            jceOutputStream.write(this.sValue, 3);
        }
        jceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.date = jceInputStream.read(this.date, 1, false);
        this.dValue = jceInputStream.read(this.dValue, 2, false);
        this.sValue = jceInputStream.readString(3, false);

        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int i) {

    }

    /**
     * Arguments follow tag order: date is tag 1, dValue is tag 2 and sValue is tag 3.
     */
    public SeriesIndexFieldValue(int date, double dValue, String sValue) {
        super();
        this.date = date;
        this.dValue = dValue;
        this.sValue = sValue;
    }

    public SeriesIndexFieldValue() {
    }
}
