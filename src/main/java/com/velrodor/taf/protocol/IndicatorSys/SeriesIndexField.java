/*
 * Series container that encodes an array of SeriesIndexFieldValue points under Jce tag 1 and
 * rebuilds it through a one-element template; a null list writes no tag.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * @ClassName: SeriesIndexField
 * @Description: 系列指标字段
 */
public final class SeriesIndexField extends JceStruct {
    public SeriesIndexFieldValue[] valueList = null;

    /**
     * Its single default element gives read the element type for tag 1.
     */
    static SeriesIndexFieldValue[] cache_valueList;

    static {
        cache_valueList = new SeriesIndexFieldValue[1];
        cache_valueList[0] = new SeriesIndexFieldValue();

    }

    @Override
    public void writeTo(JceOutputStream JceOutputStream) {
        JceOutputStream.beginWrite(_jce_double_precision_);
        if (valueList != null) {
            JceOutputStream.write(valueList, 1);
        }

        JceOutputStream.endWrite();
    }

    @Override
    public void readFrom(JceInputStream JceInputStream) {
        JceInputStream.beginRead();
        this.valueList = ((SeriesIndexFieldValue[]) JceInputStream.read(cache_valueList, 1, false));


        _jce_double_precision_ = JceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder sb, int l) {

    }

    /**
     * Keeps the caller's array; the struct does not copy it, so later changes to that array are
     * seen here.
     */
    public SeriesIndexField(SeriesIndexFieldValue[] valueList) {
        super();
        this.valueList = valueList;
    }

    public SeriesIndexField() {
    }
}
